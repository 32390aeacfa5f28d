/*
 * Adapts AppModule's receiver method to javax.inject.Provider, returning the receiver typed as
 * Object. The service manager is resolved first, so a failure in that lookup comes out of get()
 * before provideLockScreenReceiver is called.
 */
package app.di.providers;

import com.joom.lightsaber.Injector;
import lockscreenservice.LockScreenServiceManager;

import java.util.Objects;

/**
 * Builds a LockScreenReceiver from the LockScreenServiceManager in classLookup; no instance is kept
 * between get() calls.
 */
public class LockScreenReceiverFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule module;

    public LockScreenReceiverFactory(AppModule module, Injector classLookup){
        this.classLookup = classLookup;
        this.module = module;
    }

    @Override
    public Object get() {
        LockScreenServiceManager lockScreenServiceManager = classLookup.getInstance(LockScreenServiceManager.class);
        // A null receiver from the module throws NullPointerException with the message below.
        return Objects.requireNonNull(module.provideLockScreenReceiver(
                lockScreenServiceManager
        ), "Provider method returned null");
    }
}
