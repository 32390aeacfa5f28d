/*
 * A javax.inject Provider that builds a new SearchPresenter on every get(). The seven constructor
 * dependencies are fetched from the Lightsaber injector in constructor order, and member injection
 * runs on the finished presenter.
 */
package app.search.ui;

import app.screen.DialogPresenter;

import applist.LauncherInteractor;

import com.bravebex.evry.presentation.base.ErrorHandler;

import navigation.LockScreenRouter;

import permissions.PermissionsInteractor;

import schedulers.SchedulerProvider;

import search.SearchService;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class SearchPresenterProvider implements Provider {
    private final Injector injector;

    public SearchPresenterProvider(Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        SearchPresenter presenter = new SearchPresenter(
                injector.getInstance(LockScreenRouter.class),
                injector.getInstance(DialogPresenter.class),
                injector.getInstance(SearchService.class),
                injector.getInstance(PermissionsInteractor.class),
                injector.getInstance(SchedulerProvider.class),
                injector.getInstance(LauncherInteractor.class),
                injector.getInstance(ErrorHandler.class));
        // Member injection runs after construction, so it sees a fully built presenter.
        injector.injectMembers(presenter);
        return presenter;
    }
}
