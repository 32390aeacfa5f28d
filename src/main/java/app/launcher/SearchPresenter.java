package app.launcher;

import android.os.Build;

import app.android.util.ErrorHandler;
import app.data.AppLauncherData;

import applist.ResourcesSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rc.g_2;

import ui.presenter.BasePresenter;

import wb.j_2;

import xa.b_2;
import xa.m_2;
import xa.p_2;

/**
 * Turns search text into app lists from the interactor. Subclasses react to each query and choose
 * between animated and plain updates.
 */
public abstract class SearchPresenter<V extends LauncherView> extends BasePresenter<V> {
    private boolean animateUpdates;
    private final ResourcesSource interactor;

    public SearchPresenter(ResourcesSource launcherInteractor, ErrorHandler errorHandler) {
        super(errorHandler);
        this.interactor = launcherInteractor;
        this.animateUpdates = true;
    }

    private static final void forwardQuery(SearchPresenter searchPresenter, String str) {
        searchPresenter.onQuery(str);
    }

    private static final p_2 searchApps(SearchPresenter searchPresenter, String str) {
        p_2 results;
        // A blank query shows every app
        if (g_2.n(str)) {
            results = m_2.u(searchPresenter.interactor.getApps());
        } else {
            results = searchPresenter.filterApps(str);
        }
        return results;
    }

    protected m_2<List<AppLauncherData>> buildSearchStream(m_2<String> queryObservable) {
        SearchPresenter<V> presenter = this;
        // onQuery is called for each query before the app lookup, and it runs on the scheduler
        // given to the first w call.
        m_2 searchStream = queryObservable.w(za.a_2.a()).p(query -> forwardQuery(presenter, query)).w(sb.a_2.b()).F(query -> searchApps(presenter, query));
        return searchStream;
    }

    protected b_2 getAllAppsSource() {
        return this.interactor.getAllApps();
    }

    protected final ResourcesSource getInteractor() {
        return this.interactor;
    }

    protected b_2 getRecentAppsSource() {
        return this.interactor.getRecentApps();
    }

    /**
     * Matches against each app's label after lowercasing it. The query is not lowercased here, and
     * an empty app list gives an empty result.
     */
    protected m_2<List<AppLauncherData>> filterApps(String query) {
        Iterable apps = j_2.R(this.interactor.getApps());
        Collection matches = new ArrayList();
        for (Object obj : apps) {
            String lowerCase = ((AppLauncherData) obj).getLabel().toLowerCase();
            if (g_2.D(lowerCase, query, false, 2, null)) {
                matches.add(obj);
            }
        }
        m_2 result = m_2.u(matches);
        return result;
    }

    public abstract void onAnimatedUpdate();

    public abstract void onPlainUpdate();

    public abstract void onQuery(String str);

    /**
     * The spinner shows only while the interactor has not finished loading. The animated path also
     * requires API 22 or newer; below that, onPlainUpdate runs even when the flag is true.
     */
    public final void setAnimateUpdates(boolean flag) {
        this.animateUpdates = flag;
        if (!this.interactor.isLoaded()) {
            ((LauncherView) getView()).showLoading();
        }
        if (flag && Build.VERSION.SDK_INT >= 22) {
            onAnimatedUpdate();
        } else {
            onPlainUpdate();
        }
    }
}
