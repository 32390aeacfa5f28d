package applist

import content.ItemStateCopy
import io.reactivex.Single

/**
 * Loads the lock screen's content item for a language.
 */
interface LocaleResourcesLoader {
    fun loadResources(languageTag: String): Single<ItemStateCopy>
}
