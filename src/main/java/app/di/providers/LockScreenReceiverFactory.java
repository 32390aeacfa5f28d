package app.di.providers;

import com.joom.lightsaber.Injector;
import app.lockscreen.receiver.LockScreenReceiver;
import app.lockscreen.service.LockScreenServiceClass;

import java.util.Objects;

/**
 * Builds a LockScreenReceiver from the LockScreenServiceClass in classLookup; no instance is kept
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
        LockScreenServiceClass serviceClass = classLookup.getInstance(LockScreenServiceClass.class);
        LockScreenReceiver _instance = primaryComponent.provideLockScreenReceiver(
                serviceClass
        );
        // Null throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
