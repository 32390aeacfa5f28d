/*
 * Stores ItemState lock-screen items: bulk or single insert, clear, and fetching the newest item
 * by its watched flag.
 */
package app.lockscreen2;

import app.entity.ItemState;

import java.util.List;

import io.reactivex.Single;

public interface LockScreenResourceDao {
    void insertAll(List<ItemState> resources);

    void insert(ItemState item);

    Single<ItemState> observeLatest(boolean isWatched);

    void clear();
}
