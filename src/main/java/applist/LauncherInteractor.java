package applist;

import java.util.List;

import app.data.AppLauncherData;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

/**
 * The installed apps for the launcher. The default members are the names the presenters call.
 */
public interface LauncherInteractor {
    /** Loads the apps with their usage stats, so they sort by use. */
    Completable loadAppList();

    /** Loads the apps without usage stats. */
    Completable refreshAppList();

    List<AppLauncherData> getAppList();

    /** Publishes the loaded list again; false while nothing is loaded. */
    boolean publishIfNotEmpty();

    Subject<List<AppLauncherData>> observeAppList();

    default List<AppLauncherData> getApps() {
        return getAppList();
    }

    default Completable getRecentApps() {
        return loadAppList();
    }

    default Completable getAllApps() {
        return refreshAppList();
    }

    default boolean isLoaded() {
        return publishIfNotEmpty();
    }

    default boolean isLauncherLoaded() {
        return publishIfNotEmpty();
    }

    default Completable loadLauncher() {
        return loadAppList();
    }

    default Observable<List<AppLauncherData>> observeApps() {
        return observeAppList();
    }
}
