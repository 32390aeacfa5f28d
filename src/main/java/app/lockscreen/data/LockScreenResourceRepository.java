package app.lockscreen.data;

import app.lockscreen2.LockScreenResourceDao;

import entities.ItemState;

import java.util.List;

import kotlin.Unit;

import xa.b_2;
import xa.t_2;

public final class LockScreenResourceRepository {

    public t_2<ItemState> observeFirstUnwatched(boolean asc) {
        // asc goes unchanged to observeLatest. Each emission is written back through saveResource
        // before the subscriber receives it.
        return getDao().observeLatest(asc)
            .p(item -> {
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

    public b_2 replaceResources(List<ItemState> resourceEntitiesList) {
        return b_2.j(() -> {
            // clear runs before insertAll, so the rows from the given list are never removed by
            // this clear.
            getDao().clear();

            getDao().insertAll(resourceEntitiesList);

            return Unit.INSTANCE;
        });
    }
}
