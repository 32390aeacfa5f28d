/*
 * Builds the app-wide objects the Lightsaber injector serves, from analytics trackers and Android
 * system objects to location clients and the lock-screen, weather and launcher components.
 * configureInjector registers each type with a factory that holds this module and the registry,
 * every one wrapped in SingletonProvider; the AppConfig factory, for example, calls
 * provideAppConfig from its get. Provide methods with parameters take types the injector also
 * serves, several registered in this same list, so chains such as LockScreenPreference to Counter
 * stay inside the module. Most provide methods build from the Context kept at construction.
 */
package app.di.providers;

import com.joom.lightsaber.internal.SingletonProvider;
import com.joom.lightsaber.internal.LightsaberInjector;
import com.joom.lightsaber.internal.InjectorConfigurator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import app.extensions.PreferencesKt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import app.lockscreen.data.LockScreenResourceRepository;
import app.lockscreen.settings.LockscreenLocalDataSource;
import app.location.fused.FusedLocationTracker;
import app.lockscreen2.LockScreenResourceDao;
import applist.AppListRepository;
import applist.Counter;
import applist.LocaleResourcesLoader;
import applist.LocalizedResourcesLoader;
import applist.PreferenceCounter;
import applist.WeatherSource;
import applist.WeatherSourceImpl;
import applist.LauncherInteractor;
import app.tracking.ActionTracker;
import app.tracking.FirebaseActionTracker;
import com.bravebex.evry.local.BraveBexDatabase;
import com.bravebex.evry.presentation.lockscreen.service.AfterOLockScreenService;
import com.bravebex.evry.presentation.lockscreen.service.PreOLockScreenService;
import preferences.SharedPreferencesProvider;
import sources.SourceItemsRepository;
import config.ConfigProvider;
import sources2.LocationSource;
import configfetch.RemoteConfigFetcher;
import device.AppConfig;
import device.AppConfigImpl;
import com.bravebex.lockscreen.presentation.services.LockScreenReceiver;
import lockscreenpreference.LockScreenPreference;
import lockscreenpreference.LockScreenPreferenceImpl;
import lockscreenservice.LockScreenServiceManager;
import remoteconfig.RemoteConfigProvider;
import repository.LockScreenDataRepository;
import repository.WeatherRepository;
import repository.WeatherRepositoryImpl;
import lockscreen2.LockScreenJobScheduler;
import scheduler.LockScreenScheduler;
import api.LockScreenApi;
import api.WeatherApi;
import time.DateNowProvider;
import tracking.TimeTracker;
import time.Reporter;
import kotlin.jvm.internal.Intrinsics;

public final class AppModule implements InjectorConfigurator {
    /**
     * Kept for the module's whole life; most provide methods build from it, and the lazy
     * preferences lookup reaches it through getContext.
     */
    private final Context context;

    public AppModule(Context context) {
        super();
        // Rejects a null context at construction with Kotlin's null-parameter exception, so no
        // provide method later meets a null context.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * No entry here is for BraveBexDatabase, LockscreenLocalDataSource or RemoteConfigFetcher, yet
     * provide methods below take them. Their factories are listed in DatabaseModule,
     * BindingsModule and AppServicesModule.
     */
    @Override
    public void configureInjector(LightsaberInjector registry) {
        // Every registration in this list wraps its factory in SingletonProvider, unlike most
        // BindingsModule entries, which register bare factories.
        registry.registerProvider(AppConfig.class, new SingletonProvider<>(new AppConfigProviderFactory(this, registry)));
        registry.registerProvider(Resources.class, new SingletonProvider<>(new ResourcesProviderFactory(this, registry)));
        registry.registerProvider(AssetManager.class, new SingletonProvider<>(new AssetManagerFactory(this, registry)));
        registry.registerProvider(ContentResolver.class, new SingletonProvider<>(new ContentResolverFactory(this, registry)));
        registry.registerProvider(SharedPreferencesProvider.class, new SingletonProvider<>(new SharedPreferencesProviderFactory(this, registry)));
        registry.registerProvider(ActionTracker.class, new SingletonProvider<>(new ActionTrackerFactory(this, registry)));
        registry.registerProvider(Reporter.class, new SingletonProvider<>(new ReporterFactory(this, registry)));
        // provideLocationSource, registered last, takes both of these location clients as
        // arguments.
        registry.registerProvider(FusedLocationProviderClient.class, new SingletonProvider<>(new FusedLocationClientFactory(this, registry)));
        registry.registerProvider(SettingsClient.class, new SingletonProvider<>(new LocationSettingsClientFactory(this, registry)));
        registry.registerProvider(DateNowProvider.class, new SingletonProvider<>(new DateNowProviderFactory(this, registry)));
        // WeatherSource on the next line is built on this WeatherRepository, which in turn needs a
        // WeatherApi from the injector.
        registry.registerProvider(WeatherRepository.class, new SingletonProvider<>(new WeatherRepositoryFactory(this, registry)));
        registry.registerProvider(WeatherSource.class, new SingletonProvider<>(new WeatherSourceFactory(this, registry)));
        registry.registerProvider(LockScreenPreference.class, new SingletonProvider<>(new LockScreenPreferenceFactory(this, registry)));
        // provideLockScreenResourceDao takes a BraveBexDatabase, which
        // DatabaseModule.provideDatabase returns.
        registry.registerProvider(LockScreenResourceDao.class, new SingletonProvider<>(new LockScreenResourceDaoFactory(this, registry)));
        registry.registerProvider(LocaleResourcesLoader.class, new SingletonProvider<>(new LocaleResourcesLoaderFactory(this, registry)));
        // provideCounter takes the LockScreenPreference registered above.
        registry.registerProvider(Counter.class, new SingletonProvider<>(new CounterFactory(this, registry)));
        registry.registerProvider(LauncherInteractor.class, new SingletonProvider<>(new LauncherInteractorFactory(this, registry)));
        // provideTimeTracker takes this ConfigProvider together with the DateNowProvider
        // registered earlier.
        registry.registerProvider(ConfigProvider.class, new SingletonProvider<>(new ConfigProviderFactory(this, registry)));
        registry.registerProvider(LockScreenScheduler.class, new SingletonProvider<>(new LockScreenSchedulerFactory(this, registry)));
        registry.registerProvider(TimeTracker.class, new SingletonProvider<>(new TimeTrackerFactory(this, registry)));
        // LockScreenReceiver on the next line wraps this service manager, and BindingsModule's
        // AppWorkerFactory lambda also looks it up.
        registry.registerProvider(LockScreenServiceManager.class, new SingletonProvider<>(new LockScreenServiceManagerFactory(this, registry)));
        registry.registerProvider(LockScreenReceiver.class, new SingletonProvider<>(new LockScreenReceiverFactory(this, registry)));
        registry.registerProvider(LocationSource.class, new SingletonProvider<>(new LocationSourceFactory(this, registry)));
    }

    /**
     * Static accessor for the context of the module passed in; a null module throws
     * NullPointerException when the field is read.
     */
    public static final Context getContext(AppModule module) {
        return module.context;
    }

    /**
     * Constructs a new FirebaseActionTracker from the module context on every call and returns it
     * typed as ActionTracker.
     */
    public final ActionTracker provideActionTracker() {
        return new FirebaseActionTracker(this.context);
    }

    /**
     * This builds another FirebaseActionTracker, separate from the one provideActionTracker makes.
     * The ActionTracker and the Reporter are therefore two distinct objects.
     */
    public final Reporter provideReporter() {
        return new FirebaseActionTracker(this.context);
    }

    /**
     * Wraps the fetcher in a RemoteConfigProvider and returns it as ConfigProvider; the null check
     * runs first, so a null fetcher never reaches the constructor.
     */
    public final ConfigProvider provideRemoteConfigProvider(RemoteConfigFetcher remoteConfigFetcher) {
        Intrinsics.checkNotNullParameter(remoteConfigFetcher, "remoteConfigFetcher");
        return new RemoteConfigProvider(remoteConfigFetcher);
    }

    /**
     * Hands out the context's AssetManager; nothing new is created here.
     */
    public final AssetManager provideAssets() {
        return this.context.getAssets();
    }

    public final AppConfig provideAppConfig() {
        return new AppConfigImpl(this.context);
    }

    /**
     * Hands out the context's ContentResolver; nothing new is created here.
     */
    public final ContentResolver provideContentResolver() {
        return this.context.getContentResolver();
    }

    /**
     * Creates a new DateNowProvider with no dependencies; provideTimeTracker takes this type.
     */
    public final DateNowProvider provideDateNowProvider() {
        return new DateNowProvider();
    }

    public final LockScreenReceiver provideLockScreenReceiver(LockScreenServiceManager lockScreenServiceManager) {
        Intrinsics.checkNotNullParameter(lockScreenServiceManager, "lockScreenServiceManager");
        return new LockScreenReceiver(lockScreenServiceManager);
    }

    /**
     * Builds the FusedLocationProviderClient directly from the module context by its public
     * constructor.
     */
    public final FusedLocationProviderClient provideFusedLocationClient() {
        return new FusedLocationProviderClient(this.context);
    }

    /**
     * Asks the database for its lockScreenDao instead of constructing a DAO, so the DAO belongs to
     * whichever database the injector supplies.
     */
    public final LockScreenResourceDao provideLockScreenResourceDao(BraveBexDatabase dataBase) {
        Intrinsics.checkNotNullParameter(dataBase, "dataBase");
        return dataBase.lockScreenDao();
    }

    /**
     * Exposes AppListRepository, built from the module context, only through the
     * LauncherInteractor interface.
     */
    public final LauncherInteractor provideLauncherInteractor() {
        return new AppListRepository(this.context);
    }

    /**
     * Builds the location SettingsClient directly from the module context.
     */
    public final SettingsClient provideLocationSettingsClient() {
        return new SettingsClient(this.context);
    }

    public final Counter provideCounter(LockScreenPreference lockScreenPreference) {
        Intrinsics.checkNotNullParameter(lockScreenPreference, "lockScreenPreference");
        return new PreferenceCounter(lockScreenPreference);
    }

    public final LockScreenScheduler provideLockScreenScheduler() {
        return new LockScreenJobScheduler(this.context);
    }

    /**
     * Creates LockScreenPreferenceImpl from the module context; provideCounter and
     * provideLocaleResourcesLoader both take this type.
     */
    public final LockScreenPreference provideLockScreenPreference() {
        return new LockScreenPreferenceImpl(this.context);
    }

    /**
     * Checks all three arguments for null first, then builds the chain from the inside out: the
     * DAO goes into LockScreenResourceRepository, the API into SourceItemsRepository, and both
     * repositories plus the preference into LockScreenDataRepository, which
     * LocalizedResourcesLoader wraps and returns as LocaleResourcesLoader.
     */
    public final LocaleResourcesLoader provideLocaleResourcesLoader(LockScreenResourceDao lockScreenResourceDao, LockScreenApi lockScreenApi, LockScreenPreference lockScreenPreference) {
        Intrinsics.checkNotNullParameter(lockScreenResourceDao, "lockScreenResourceDao");
        Intrinsics.checkNotNullParameter(lockScreenApi, "lockScreenApi");
        Intrinsics.checkNotNullParameter(lockScreenPreference, "lockScreenPreference");
        return new LocalizedResourcesLoader(new LockScreenDataRepository(new LockScreenResourceRepository(lockScreenResourceDao), new SourceItemsRepository(lockScreenApi), lockScreenPreference));
    }

    public final LockScreenServiceManager provideLockScreenServiceManager(LockscreenLocalDataSource lockScreenStateData) {
        Intrinsics.checkNotNullParameter(lockScreenStateData, "lockScreenStateData");
        // Chooses the service class by platform level: SDK_INT 26 (Android O) or above gives
        // AfterOLockScreenService, lower gives PreOLockScreenService; for example 28 picks AfterO
        // and 25 picks PreO. The manager receives the class, not a running service.
        Class cls = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? AfterOLockScreenService.class : PreOLockScreenService.class;
        return new LockScreenServiceManager(cls, lockScreenStateData);
    }

    public final Resources provideResources() {
        return this.context.getResources();
    }

    /**
     * Returns an anonymous provider that reads nothing until its first get call; kotlin.lazy in
     * its default mode runs the lookup once and reuses the SharedPreferences on later calls, even
     * when first calls race.
     */
    public final SharedPreferencesProvider provideSharedPreferences() {

        return new SharedPreferencesProvider() {

            // Holds the deferred preferences lookup; its value is fixed after the first read.
            private final kotlin.Lazy sharedPreferencesLazy;

            {
                // The preferences lookup sits in a lambda passed to LazyKt.lazy instead of running
                // here. It reads the context through getContext because the lambda refers to the
                // outer module.
                sharedPreferencesLazy = kotlin.LazyKt.lazy(() -> PreferencesKt.getPreferences(AppModule.getContext(AppModule.this)));
            }

            @Override
            public SharedPreferences get() {
                // Every get goes through the lazy holder, so each returns the same
                // SharedPreferences object.
                return this.getSharedPreferences();
            }

            private final SharedPreferences getSharedPreferences() {
                // The cast is needed because the raw kotlin.Lazy type returns Object.
                return (SharedPreferences) this.sharedPreferencesLazy.getValue();
            }
        };
    }

    /**
     * Builds TimeTracker from the module context plus the two injected collaborators, after both
     * null checks.
     */
    public final TimeTracker provideTimeTracker(DateNowProvider dateNowProvider, ConfigProvider configProvider) {
        Intrinsics.checkNotNullParameter(dateNowProvider, "dateNowProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        return new TimeTracker(this.context, dateNowProvider, configProvider);
    }

    public final WeatherSource provideWeatherSource(WeatherRepository weatherRepository) {
        Intrinsics.checkNotNullParameter(weatherRepository, "weatherRepository");
        return new WeatherSourceImpl(weatherRepository);
    }

    /**
     * Wraps the WeatherApi in WeatherRepositoryImpl; provideWeatherSource then layers
     * WeatherSourceImpl on this repository.
     */
    public final WeatherRepository provideWeatherRepository(WeatherApi weatherApi) {
        Intrinsics.checkNotNullParameter(weatherApi, "weatherApi");
        return new WeatherRepositoryImpl(weatherApi);
    }

    /**
     * BindingsModule also lists FusedLocationTracker under its own class, with a different factory
     * from this LocationSource one.
     */
    public final LocationSource provideLocationSource(FusedLocationProviderClient fusedLocationProviderClient, SettingsClient locationSettingsClient) {
        // Returns the tracker typed as LocationSource after checking both clients for null.
        Intrinsics.checkNotNullParameter(fusedLocationProviderClient, "fusedLocationProviderClient");
        Intrinsics.checkNotNullParameter(locationSettingsClient, "locationSettingsClient");
        return new FusedLocationTracker(fusedLocationProviderClient, locationSettingsClient);
    }
}
