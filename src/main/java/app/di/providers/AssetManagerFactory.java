package app.di.providers;

import android.content.res.AssetManager;

import app.di.AppComponent;

import java.util.Objects;

/**
 * Supplies Android's AssetManager through provideAssets, which takes no arguments.
 */
public class AssetManagerFactory implements javax.inject.Provider {
    private final AppComponent classLookup;
    private final AppModule primaryComponent;

    public AssetManagerFactory(AppModule primaryComponent, AppComponent classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        AssetManager _instance = primaryComponent.provideAssets(
                );
        // A null AssetManager throws NullPointerException.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
