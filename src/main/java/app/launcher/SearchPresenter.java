package app.launcher;

import android.os.Build;

import com.bravebex.evry.presentation.base.ErrorHandler;
import app.data.AppLauncherData;

import applist.LauncherInteractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import ui.presenter.BasePresenter;

import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns search text into app lists from the interactor. Subclasses react to each query and choose
 * between usage-stats and plain updates.
 */
public abstract class SearchPresenter<V extends LauncherView> extends BasePresenter<V> {
    private boolean sortByUsage;
    private final LauncherInteractor interactor;

    public SearchPresenter(LauncherInteractor launcherInteractor, ErrorHandler errorHandler) {
        super(errorHandler);
        this.interactor = launcherInteractor;
        this.sortByUsage = true;
    }

    private static final void forwardQuery(SearchPresenter searchPresenter, String query) {
        searchPresenter.onQuery(query);
    }

    private static final ObservableSource searchApps(SearchPresenter searchPresenter, String query) {
        ObservableSource results;
        // A blank query shows every app
        if (StringsKt.isBlank(query)) {
            results = Observable.just(searchPresenter.interactor.getApps());
        } else {
            results = searchPresenter.filterApps(query);
        }
        return results;
    }

    protected Observable<List<AppLauncherData>> buildSearchStream(Observable<String> queryObservable) {
        SearchPresenter<V> presenter = this;
        // onQuery is called for each query before the app lookup, and it runs on the scheduler
        // given to the first observeOn call.
        Observable searchStream = queryObservable.observeOn(AndroidSchedulers.mainThread()).doOnNext(query -> forwardQuery(presenter, query)).observeOn(Schedulers.io()).switchMap(query -> searchApps(presenter, query));
        return searchStream;
    }

    protected Completable getAllAppsSource() {
        return this.interactor.getAllApps();
    }

    protected final LauncherInteractor getInteractor() {
        return this.interactor;
    }

    protected Completable getRecentAppsSource() {
        return this.interactor.getRecentApps();
    }

    /**
     * Matches against each app's label after lowercasing it and the query, and
     * an empty app list gives an empty result.
     */
    protected Observable<List<AppLauncherData>> filterApps(String query) {
        Iterable apps = CollectionsKt.toList(this.interactor.getApps());
        Collection matches = new ArrayList();
        for (Object obj : apps) {
            String lowerCase = ((AppLauncherData) obj).getLabel().toLowerCase();
            if (StringsKt.contains(lowerCase, query.toLowerCase(), false)) {
                matches.add(obj);
            }
        }
        Observable result = Observable.just(matches);
        return result;
    }

    public abstract void onUsageStatsUpdate();

    public abstract void onPlainUpdate();

    public abstract void onQuery(String query);

    /**
     * The spinner shows only while the interactor has not finished loading. The usage-stats path also
     * requires API 22 or newer; below that, onPlainUpdate runs even when sortByUsage is true.
     */
    public final void setSortByUsage(boolean sortByUsage) {
        this.sortByUsage = sortByUsage;
        if (!this.interactor.isLoaded()) {
            getView().showLoading();
        }
        if (sortByUsage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            onUsageStatsUpdate();
        } else {
            onPlainUpdate();
        }
    }
}
