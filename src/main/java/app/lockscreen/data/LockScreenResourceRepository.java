package app.lockscreen.data;

import app.lockscreen2.LockScreenResourceDao;

import app.entity.ItemState;

import java.util.List;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class LockScreenResourceRepository {

    public Single<ItemState> observeFirstUnwatched(boolean asc) {
        // Only unwatched rows are read. Each emission is written back through saveResource
        // before the subscriber receives it.
        return getDao().observeLatest(false)
            .map(item -> {
                // Marks the resource as watched and stores it before emitting it
                final ItemState watched = ItemState.copy(item, null, null, null, null, false, true, 31, null);
                saveResource(watched);
                return watched;
            });
    }

    private final LockScreenResourceDao dao;

    public LockScreenResourceRepository(LockScreenResourceDao lockScreenResourceDao) {
        super();
        this.dao = lockScreenResourceDao;
    }

    public LockScreenResourceDao getDao() {
        return this.dao;
    }

    public void saveResource(ItemState itemState) {
        getDao().insert(itemState);
    }

    public Completable replaceResources(List<ItemState> resourceEntitiesList) {
        return Completable.fromCallable(() -> {
            // clear runs before insertAll, so the rows from the given list are never removed by
            // this clear.
            getDao().clear();

            getDao().insertAll(resourceEntitiesList);

            return Unit.INSTANCE;
        });
    }
}
