/*
 * Injector provider for MainAppPresenter. Each get builds a new presenter from five injector
 * lookups, runs member injection on it, and returns it as Object because the Provider is raw.
 */
package app.main;

import android.content.Context;

import com.joom.lightsaber.Injector;

import javax.inject.Provider;

import app.tracking.ActionTracker;
import configfetch.RemoteConfigFetcher;
import lockscreenservice.LockScreenServiceManager;
import scheduler.LockScreenScheduler;

public class MainAppPresenterFactory implements Provider {
    private final Injector injector;

    public MainAppPresenterFactory(Injector injector) {
        this.injector = injector;
    }

    @Override
    public Object get() {
        MainAppPresenter presenter = new MainAppPresenter(
                injector.getInstance(Context.class),
                injector.getInstance(ActionTracker.class),
                injector.getInstance(RemoteConfigFetcher.class),
                injector.getInstance(LockScreenServiceManager.class),
                injector.getInstance(LockScreenScheduler.class));
        // Runs after construction, so any injected members are set before the presenter is handed
        // out.
        injector.injectMembers(presenter);
        return presenter;
    }
}
