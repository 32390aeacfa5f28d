/*
 * Builds a MainAppDataProvider for the injection container: the Context comes from the container,
 * then member injection runs on the new instance before it is returned.
 */
package app.appdata;

import android.content.Context;

import javax.inject.Provider;

import com.joom.lightsaber.Injector;

public class MainAppDataProviderFactory implements Provider {
    private final Injector container;

    public MainAppDataProviderFactory(Injector container) {
        this.container = container;
    }

    @Override
    public Object get() {
        MainAppDataProvider provider = new MainAppDataProvider(container.getInstance(Context.class));
        container.injectMembers(provider);

        return provider;
    }
}
