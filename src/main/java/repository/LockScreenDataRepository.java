/*
 * getResource asks SourceItemsRepository for page 1, up to 20 items, of the "lockscreen" source.
 * On success it replaces the stored items, records the language and emits the first item. On any
 * error in that chain it turns to the stored items only if their language matches; otherwise it
 * re-emits the original error.
 */
package repository;

import app.android.util.ViewUtilsKt;
import app.entity.ItemState;
import app.lockscreen.data.LockScreenResourceRepository;

import content.ItemStateCopy;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import lockscreenpreference.LockScreenPreference;

import sources.SourceItemsRepository;

/**
 * Content items for the lock screen. The server's items are stored with their language; while the
 * server cannot be reached, the stored items of the same language are shown, each unwatched one
 * once.
 */
public final class LockScreenDataRepository {
    private static final String SOURCE_ID = "lockscreen";
    private static final int PAGE = 1;
    private static final int LIMIT = 20;

    private final LockScreenResourceRepository resourceRepository;
    private final SourceItemsRepository sourceItemsRepository;
    private final LockScreenPreference preference;

    public LockScreenDataRepository(LockScreenResourceRepository resourceRepository, SourceItemsRepository sourceItemsRepository, LockScreenPreference preference) {
        this.resourceRepository = resourceRepository;
        this.sourceItemsRepository = sourceItemsRepository;
        this.preference = preference;
    }

    public Single<ItemStateCopy> getResource(String languageTag) {
        return sourceItemsRepository.getSourceItems(SOURCE_ID, PAGE, LIMIT)
                .flatMap(items -> saveResources(items, languageTag))
                .onErrorResumeNext(error -> getStoredResource(languageTag, error));
    }

    private Single<ItemStateCopy> saveResources(List<ItemStateCopy> items, String languageTag) {
        // An empty list makes get(0) throw inside flatMap, and onErrorResumeNext turns that into
        // the stored-item fallback.
        final ItemStateCopy first = items.get(0);
        final List<ItemState> resources = new ArrayList<>();
        for (ItemStateCopy item : items) {
            resources.add(ViewUtilsKt.toItemState(item));
        }
        return resourceRepository.replaceResources(resources)
                .doOnComplete(() -> preference.setResourcesLanguage(languageTag))
                .andThen(Single.just(first));
    }

    private Single<ItemStateCopy> getStoredResource(String languageTag, Throwable error) {
        // A null requested tag throws NullPointerException here. For example, after "en" items
        // were stored, a network failure for "en" emits a stored item, while one for "de" re-emits
        // the error.
        if (!languageTag.equals(preference.getResourcesLanguage())) {
            return Single.error(error);
        }
        return resourceRepository.observeFirstUnwatched(true).map(ViewUtilsKt::toItemStateCopy);
    }
}
