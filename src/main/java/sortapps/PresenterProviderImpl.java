package sortapps;

import com.bravebex.evry.presentation.base.ErrorHandler;

import navigation.LockScreenRouter;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class PresenterProviderImpl implements Provider {
    private final Injector container;

    public PresenterProviderImpl(final Injector container) {
        this.container = container;
    }

    /**
     * Builds a new presenter on every call from the container's router and error handler, then
     * passes it to container.injectMembers before returning it.
     */
    @Override
    public Object get() {
        final SortAppsPresenter sortAppsPresenter = new SortAppsPresenter(
                this.container.getInstance(LockScreenRouter.class),
                this.container.getInstance(ErrorHandler.class)
        );

        container.injectMembers(sortAppsPresenter);

        return sortAppsPresenter;
    }
}
