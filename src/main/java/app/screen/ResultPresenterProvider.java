package app.screen;

import r5.n_2;
import schedulers.SchedulerProvider;
import javax.inject.Provider;
import va.b_2;

public class ResultPresenterProvider implements Provider {
    private final b_2 provider;

    public ResultPresenterProvider(final b_2 provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Builds a new presenter on every get, looking up its router and schedulers from provider
        // each time.
        final DialogPresenter presenter = new DialogPresenter(
            provider.a(n_2.class),
            provider.a(SchedulerProvider.class)
        );

        provider.b(presenter);

        return presenter;
    }
}
