package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

/**
 * LauncherInteractor comes from provideLauncherInteractor, which takes no arguments; no instance is stored
 * here.
 */
public class LauncherInteractorFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LauncherInteractorFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        // Null throws NullPointerException.
        return Objects.requireNonNull(module.provideLauncherInteractor(), "Provider method returned null");
    }
}
