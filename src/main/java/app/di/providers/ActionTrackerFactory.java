/*
 * Supplies the action tracker as a javax.inject.Provider by calling AppModule.provideActionTracker
 * on every get(), throwing NullPointerException instead of returning a null tracker.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;

import java.util.Objects;

public class ActionTrackerFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public ActionTrackerFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(module.provideActionTracker(), "Provider method returned null");
    }
}
