package app.screen;

import navigation.LockScreenRouter;
import schedulers.SchedulerProvider;
import javax.inject.Provider;
import com.joom.lightsaber.Injector;

public class DialogPresenterProvider implements Provider {
    private final Injector injector;

    public DialogPresenterProvider(final Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        // Builds a new presenter on every get, looking up its router and schedulers from the injector
        // each time.
        final DialogPresenter presenter = new DialogPresenter(
            injector.getInstance(LockScreenRouter.class),
            injector.getInstance(SchedulerProvider.class)
        );

        injector.injectMembers(presenter);

        return presenter;
    }
}
