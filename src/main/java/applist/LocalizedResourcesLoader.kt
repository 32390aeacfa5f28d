/*
 * Loads the content item for a language tag by passing the tag straight to
 * LockScreenDataRepository.getResource.
 */
package applist

import content.ItemStateCopy
import io.reactivex.Single
import repository.LockScreenDataRepository

class LocalizedResourcesLoader(private val repository: LockScreenDataRepository) : LocaleResourcesLoader {
    override fun loadResources(languageTag: String): Single<ItemStateCopy> = repository.getResource(languageTag)
}
