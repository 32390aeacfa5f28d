package app.di.providers;

import com.joom.lightsaber.Injector;
import com.bravebex.lockscreen.presentation.services.LockScreenReceiver;
import lockscreenservice.LockScreenServiceManager;

import java.util.Objects;

/**
 * Builds a LockScreenReceiver from the LockScreenServiceManager in classLookup; no instance is kept
 * between get() calls.
 */
public class LockScreenReceiverFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public LockScreenReceiverFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        LockScreenServiceManager serviceClass = classLookup.getInstance(LockScreenServiceManager.class);
        LockScreenReceiver _instance = primaryComponent.provideLockScreenReceiver(
                serviceClass
        );
        // Null throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
