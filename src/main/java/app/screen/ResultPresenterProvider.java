package app.screen;

import navigation.LockScreenRouter;
import schedulers.SchedulerProvider;
import javax.inject.Provider;
import com.joom.lightsaber.Injector;

public class ResultPresenterProvider implements Provider {
    private final Injector provider;

    public ResultPresenterProvider(final Injector provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Builds a new presenter on every get, looking up its router and schedulers from provider
        // each time.
        final DialogPresenter presenter = new DialogPresenter(
            provider.getInstance(LockScreenRouter.class),
            provider.getInstance(SchedulerProvider.class)
        );

        provider.injectMembers(presenter);

        return presenter;
    }
}
