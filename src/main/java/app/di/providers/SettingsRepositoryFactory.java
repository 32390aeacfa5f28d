package app.di.providers;

import com.joom.lightsaber.Injector;
import app.settings.Settings2;
import app.settings.sources.SettingsRepository;

import java.util.Objects;

public class SettingsRepositoryFactory implements javax.inject.Provider {
    private final Injector classLookup;
    private final AppModule primaryComponent;

    public SettingsRepositoryFactory(AppModule primaryComponent, Injector classLookup){
        this.classLookup = classLookup;
        this.primaryComponent = primaryComponent;
    }

    @Override
    public Object get() {
        // Settings2 is the sole input to provideRemoteConfigProvider, which yields the
        // SettingsRepository.
        Settings2 settings = classLookup.getInstance(Settings2.class);
        SettingsRepository _instance = primaryComponent.provideRemoteConfigProvider(
                settings
                );
        // A null SettingsRepository throws NullPointerException with this message.
        return Objects.requireNonNull(_instance, "Provider method returned null");
    }
}
