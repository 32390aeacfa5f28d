/*
 * Builds a new PagePresenter on every get() call and has the injector fill its members before
 * returning it. No instance is cached.
 */
package page;

import com.joom.lightsaber.Injector;

import javax.inject.Provider;

public class PagePresenterProvider implements Provider {
    private final Injector injector;

    public PagePresenterProvider(Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        PagePresenter presenter = new PagePresenter();
        injector.injectMembers(presenter);
        return presenter;
    }
}
