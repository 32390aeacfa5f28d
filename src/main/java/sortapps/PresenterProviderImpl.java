package sortapps;

import com.bravebex.evry.presentation.base.ErrorHandler;

import navigation.LockScreenRouter;

import javax.inject.Provider;

import va.b_2;

public class PresenterProviderImpl implements Provider {
    private final b_2 container;

    public PresenterProviderImpl(final b_2 container) {
        this.container = container;
    }

    /**
     * Builds a new presenter on every call from the container's router and error handler, then
     * passes it to container.b before returning it.
     */
    @Override
    public Object get() {
        final SortAppsPresenter sortAppsPresenter = new SortAppsPresenter(
                this.container.a(LockScreenRouter.class),
                this.container.a(ErrorHandler.class)
        );

        container.b(sortAppsPresenter);

        return sortAppsPresenter;
    }
}
