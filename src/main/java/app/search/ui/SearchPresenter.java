/*
 * Presenter for the search screen, driving a SearchView through getViewState. On the first attach,
 * it shows the default search engine. If permission is not granted, it also shows a SortAppsScreen
 * dialog and opens system security settings when the dialog returns TRUE. Typed queries toggle the
 * search footer, and a query stream passed to subscribeQueries is turned into result lists by
 * buildSearchStream. subscribeView keeps at most one app-list subscription in searchJob, which is
 * cancelled on detach or on resubscribe. onDestroy sends resultCode to the router once.
 */
package app.search.ui;

import app.extensions.RxKt;


import app.screen.DialogPresenter;
import app.screen.SortAppsScreen;

import applist.LauncherInteractor;

import app.data.AppLauncherData;

import com.bravebex.evry.presentation.base.ErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import navigation.LockScreenRouter;

import permissions.PermissionsInteractor;

import schedulers.SchedulerProvider;

import search.SearchEngine;
import search.SearchService;

import ui.presenter.BasePresenter;

import kotlin.Unit;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public final class SearchPresenter extends app.launcher.SearchPresenter<SearchView> {
    private final SchedulerProvider schedulers;
    private final LockScreenRouter lockScreenRouter;
    private final DialogPresenter screensInteractor;
    private final SearchService searchEngineInteractor;
    private final PermissionsInteractor permissionsInteractor;

    /**
     * Holds only the observeApps subscription made in subscribeView; it stays null until the first
     * subscribeView call.
     */
    private io.reactivex.disposables.Disposable searchJob;
    /**
     * Ensures the router gets the result only once, even if onDestroy() runs again.
     */
    private boolean routerNotified;

    /**
     * Empty until setResultCode is called; whatever value is set when onDestroy runs is what the
     * router receives.
     */
    private String resultCode;

    public SearchPresenter(LockScreenRouter lockScreenRouter,
                           DialogPresenter screensInteractor,
                           SearchService searchEngineInteractor,
                           PermissionsInteractor permissionsInteractor,
                           SchedulerProvider schedulers,
                           LauncherInteractor launcherInteractor,
                           ErrorHandler errorHandler) {
        super(launcherInteractor, errorHandler);

        this.lockScreenRouter = lockScreenRouter;
        this.screensInteractor = screensInteractor;
        this.searchEngineInteractor = searchEngineInteractor;
        this.permissionsInteractor = permissionsInteractor;
        this.schedulers = schedulers;

        resultCode = "";
    }

    private void showSearchEngine() {
        SearchEngine searchEngine = searchEngineInteractor.getDefaultEngine();
        getViewState().setSelectedSearchEngine(searchEngine);
    }

    @Override
    public void onQuery(String query) {
        // Any non-empty query, even a single character, shows the footer; only an empty query
        // hides it.
        if (query.length() > 0) {
            getViewState().showAppsSearchFooter();
        } else {
            getViewState().hideAppsSearchFooter();
        }
    }

    @Override
    public void onUsageStatsUpdate() {
        // Reloads the recent-apps source, run through composeCompletable with this presenter's
        // schedulers.
        BasePresenter.subscribeCompletable(this, RxKt.composeCompletable(getRecentAppsSource(), schedulers), null, null, 3, null);
    }

    @Override
    public void onPlainUpdate() {
        // Reloads the full app list the same way, using getAllAppsSource.
        BasePresenter.subscribeCompletable(this, RxKt.composeCompletable(getAllAppsSource(), schedulers), null, null, 3, null);
    }

    public final void cancelAppsSearch() {
        // Reading the field into a local keeps the null check and the dispose on the same
        // reference. Disposing an already-disposed RxJava Disposable has no further effect.
        final var searchJob = this.searchJob;

        if (searchJob != null) {
            searchJob.dispose();
        }
    }

    @Override
    public void detachView(SearchView view) {
        super.detachView(view);

        // Stops app-list updates so no list is pushed after the view detaches; query subscriptions
        // from subscribeQueries are not cancelled here.
        cancelAppsSearch();
    }

    public final void subscribeView(SearchView view) {
        // The contains check keeps the same view from being registered twice.
        if (!getAttachedViews().contains(view)) {
            getAttachedViews().add(view);
        }

        // Any earlier app-list subscription is cancelled before a new one is stored, so only one
        // feeds the view.
        cancelAppsSearch();

        // Each list emitted by observeApps reaches showAppsList through AppsListFunction, bound to
        // the current view state.
        searchJob = BasePresenter.subscribeObservable(
                this,
                RxKt.composeObservable(getInteractor().observeApps(), schedulers),
                new AppsListFunction(getViewState()),
                null,
                null,
                6,
                null);
    }

    public void subscribeQueries(Observable<String> queryObservable) {
        // Each query emission passes through buildSearchStream, and every resulting list is shown
        // by showResults.
        BasePresenter.subscribeObservable(this, RxKt.composeObservable(buildSearchStream(queryObservable), schedulers), new Function1<List<? extends AppLauncherData>, Unit>() {
            public final void showResults(List<AppLauncherData> list) {
                getViewState().showAppsList(list);
                // The search progress is hidden after each results list is shown; the query stays.
                getViewState().hideSearchProgress();
            }

            @Override
            public Unit invoke(List<? extends AppLauncherData> list) {
                showResults((List<AppLauncherData>) list);
                return Unit.INSTANCE;
            }
        }, null, null, 6, null);
    }

    public void onItemClicked(AppLauncherData item) {
        // Opening an app means launching the Intent stored on the clicked item.
        getViewState().launchIntent(item.getIntent());
    }

    public final void showSearchUrl(String query) {
        // The URL for the query is built by SearchService from the search service instance and the
        // query; the view then shows it as search results.
        String url = SearchService.buildSearchUrl(searchEngineInteractor, query, null, 2, null);

        getViewState().showSearchResults(url);
    }

    public final void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void onDestroy() {
        if (!routerNotified) {
            routerNotified = true;
            // Sends the result code once, before the base handling runs.
            lockScreenRouter.sendResult(resultCode, Boolean.TRUE);
        }

        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The search engine shows on every first attach, whether or not permission is granted.
        showSearchEngine();

        if (!permissionsInteractor.isPermissionGranted()) {
            // A fresh random request id is used both to show the screen and to construct
            // SortAppsScreen, tying the dialog to this request.
            final var requestId = UUID.randomUUID().toString();

            final var singleScreen = screensInteractor.showScreen(requestId, new SortAppsScreen(requestId), lockScreenRouter);

            // The dialog's result Single runs on this presenter's schedulers, and its value goes
            // to onResult.
            BasePresenter.subscribeSingle(this, RxKt.composeSingle(singleScreen, schedulers), new Function1<Object, Unit>() {
                public final void onResult(Object result) {
                    // Only a result equal to Boolean.TRUE opens system permissions;
                    // anything else does nothing.
                    if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                        getViewState().openSystemSecurityPermissionsActivity();
                    }
                }

                @Override
                public Unit invoke(Object o) {
                    onResult(o);
                    return Unit.INSTANCE;
                }
            }, null, 2, null);
        }
    }
}
