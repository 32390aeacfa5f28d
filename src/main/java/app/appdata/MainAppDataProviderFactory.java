package app.appdata;

import android.content.Context;

import javax.inject.Provider;

import app.di.AppComponent;

public class MainAppDataProviderFactory implements Provider {
    private final AppComponent container;

    public MainAppDataProviderFactory(AppComponent container) {
        this.container = container;
    }

    /**
     * Each call builds a new provider from the container's Context and registers it in the
     * container before returning it.
     */
    @Override
    public Object get() {
        MainAppDataProvider provider = new MainAppDataProvider(container.getInstance(Context.class));
        container.register(provider);

        return provider;
    }
}
