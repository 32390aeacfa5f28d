/*
 * Builds a new StartPresenter on every get() call and has the injector fill its members before
 * returning it. No instance is cached.
 */
package start;

import com.joom.lightsaber.Injector;

import javax.inject.Provider;

public class StartPresenterProvider implements Provider {
    private final Injector injector;

    public StartPresenterProvider(Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        StartPresenter presenter = new StartPresenter();
        injector.injectMembers(presenter);
        return presenter;
    }
}
