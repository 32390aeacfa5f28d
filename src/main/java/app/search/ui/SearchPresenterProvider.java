package app.search.ui;

import app.screen.DialogPresenter;

import applist.ResourcesSource;

import com.bravebex.evry.presentation.base.ErrorHandler;

import navigation.LockScreenRouter;

import permissions.PermissionsInteractor;

import schedulers.SchedulerProvider;

import search.SearchService;

import javax.inject.Provider;

import va.b_2;

public class SearchPresenterProvider implements Provider {
    private final b_2 injector;

    public SearchPresenterProvider(b_2 injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        // Builds a new presenter on each call; argument order must match the SearchPresenter
        // constructor.
        SearchPresenter presenter = new SearchPresenter(
                injector.a(LockScreenRouter.class),
                injector.a(DialogPresenter.class),
                injector.a(SearchService.class),
                injector.a(PermissionsInteractor.class),
                injector.a(SchedulerProvider.class),
                injector.a(ResourcesSource.class),
                injector.a(ErrorHandler.class));
        // The injector also gets the presenter after construction and before it is returned.
        injector.b(presenter);
        return presenter;
    }
}
