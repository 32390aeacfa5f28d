package app.search.ui;

import app.extensions.RxKt;

import app.launcher.AppsSearchPresenter;

import app.screen.DialogPresenter;
import app.screen.SortAppsScreen;

import applist.ResourcesSource;

import apps.AppLauncherData;

import com.bravebex.evry.presentation.base.ErrorHandler;

import hc.l_2;

import ic.k_2;

import navigation.LockScreenRouter;

import permissions.PermissionsInteractor;

import schedulers.SchedulerProvider;

import search.SearchEngine;
import search.SearchService;

import ui.presenter.BasePresenter;

import vb.v_2;

import xa.m_2;

import java.util.List;
import java.util.UUID;

public final class SearchPresenter extends AppsSearchPresenter<SearchView2> {
    private final SchedulerProvider schedulers;
    private final LockScreenRouter lockScreenRouter;
    private final DialogPresenter screensInteractor;
    private final SearchService searchEngineInteractor;
    private final PermissionsInteractor permissionsInteractor;

    /**
     * Handle of the app list subscription; kept so it can be cancelled before resubscribing.
     */
    private ab.b_2 searchJob;
    /**
     * Ensures the router gets the result only once, even if q() runs again.
     */
    private boolean routerNotified;

    private String query;

    public SearchPresenter(LockScreenRouter lockScreenRouter,
                           DialogPresenter screensInteractor,
                           SearchService searchEngineInteractor,
                           PermissionsInteractor permissionsInteractor,
                           SchedulerProvider schedulers,
                           ResourcesSource launcherInteractor,
                           ErrorHandler errorHandler) {
        super(launcherInteractor, errorHandler);

        this.lockScreenRouter = lockScreenRouter;
        this.screensInteractor = screensInteractor;
        this.searchEngineInteractor = searchEngineInteractor;
        this.permissionsInteractor = permissionsInteractor;
        this.schedulers = schedulers;

        query = "";
    }

    private void showSearchEngine() {
        SearchEngine searchEngine = searchEngineInteractor.getDefaultEngine();
        p().setSelectedSearchEngine(searchEngine);
    }

    @Override
    public void onQuery(String query) {
        // The footer shows only for a non-empty query.
        if (query.length() > 0) {
            p().showAppsSearchFooter();
        } else {
            p().hideAppsSearchFooter();
        }
    }

    @Override
    public void onAnimatedUpdate() {
        BasePresenter.subscribeCompletable(this, RxKt.composeCompletable(animatedUpdate(), schedulers), null, null, 3, null);
    }

    @Override
    public void onPlainUpdate() {
        BasePresenter.subscribeCompletable(this, RxKt.composeCompletable(plainUpdate(), schedulers), null, null, 3, null);
    }

    public final void cancelAppsSearch() {
        final var searchJob = this.searchJob;

        if (searchJob != null) {
            searchJob.c();
        }
    }

    @Override
    public void l(SearchView2 view) {
        super.l(view);

        // The app list subscription is also cancelled here, after the base handling.
        cancelAppsSearch();
    }

    public final void subscribeView(SearchView2 view) {
        // Avoids adding the same view twice.
        if (!m().contains(view)) {
            m().add(view);
        }

        // Cancels the previous subscription first, so repeated calls leave only one active.
        cancelAppsSearch();

        searchJob = BasePresenter.subscribeObservable(
                this,
                RxKt.composeObservable(getAppsSource().observeApps(), schedulers),
                new AppsListFunction(p()),
                null,
                null,
                6,
                null);
    }

    public void subscribeQueries(m_2<String> queryObservable) {
        BasePresenter.subscribeObservable(this, RxKt.composeObservable(searchApps(queryObservable), schedulers), new l_2<List<? extends AppLauncherData>, v_2>() {
            public final void showResults(List<AppLauncherData> list) {
                ((SearchView2) p()).showAppsList(list);
                // The search text is cleared after each results list is shown.
                p().clearSearchText();
            }

            @Override
            public v_2 f(List<? extends AppLauncherData> list) {
                showResults((List<AppLauncherData>) list);
                return v_2.a;
            }
        }, null, null, 6, null);
    }

    public void onItemClicked(AppLauncherData item) {
        p().launchIntent(item.getIntent());
    }

    public final void showSearchUrl(String query) {
        String url = SearchService.buildSearchUrl(searchEngineInteractor, query, null, 2, null);

        p().showSearchResults(url);
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void q() {
        if (!routerNotified) {
            routerNotified = true;
            // Sends the current query once, before the base handling runs.
            lockScreenRouter.sendResult(query, Boolean.TRUE);
        }

        super.q();
    }

    @Override
    protected void r() {
        super.r();

        // The search engine shows on every call to r(), whether or not permission is granted.
        showSearchEngine();

        if (!permissionsInteractor.isPermissionGranted()) {
            // A random id ties this screen to its result.
            final var requestId = UUID.randomUUID().toString();

            final var singleScreen = screensInteractor.showScreen(requestId, new SortAppsScreen(requestId), lockScreenRouter);

            BasePresenter.subscribeSingle(this, RxKt.composeSingle(singleScreen, schedulers), new l_2<Object, v_2>() {
                public final void onResult(Object result) {
                    // Only a result that k_2.a matches with Boolean.TRUE opens system permissions;
                    // anything else does nothing.
                    if (k_2.a(result, Boolean.TRUE)) {
                        p().openSystemPermissions();
                    }
                }

                @Override
                public v_2 f(Object o) {
                    onResult(o);
                    return v_2.a;
                }
            }, null, 2, null);
        }
    }
}
