/*
 * Registers the app's network and data bindings with a Lightsaber injector and holds the methods
 * that build them. AppDataStore, ConfigSource, LockScreenApi, Retrofit, OffersApi and WeatherApi
 * are wrapped in SingletonProvider; ConnectivityManager is not. Services on the app's own backend
 * share one Retrofit recipe: an OkHttp client that sets the AppDataStore token as the
 * Authorization header, the base URL from the api_base_url string resource, Gson conversion and
 * RxJava 2 call adapters. The weather client uses the same base URL with a plain client and no
 * token.
 */
package app.di.providers;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bravebex.extension.lockscreen.R;
import com.joom.lightsaber.internal.InjectorConfigurator;
import com.joom.lightsaber.internal.LightsaberInjector;
import com.joom.lightsaber.internal.SingletonProvider;

import api.LockScreenApi;
import api.WeatherApi;
import app.appdata.MainAppDataProvider;
import app.data.AppDataStore;
import app.data.ConfigSource;
import app.offers.OffersApi;
import com.bravebex.evry.local.BraveBexDatabase;
import offers.OfferLocalDataSource;
import offers.OfferRemoteDataSource;
import offers.OfferRepository;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's network and stored data: the HTTP services at the configured base URL, called with the
 * main app's token.
 */
public final class StorageModule implements InjectorConfigurator {
    private final Context context;

    public StorageModule(Context context) {
        this.context = context;
    }

    @Override
    public void configureInjector(LightsaberInjector registry) {
        registry.registerProvider(AppDataStore.class, new SingletonProvider<>(new AppDataStoreFactory(this, registry)));
        registry.registerProvider(ConfigSource.class, new SingletonProvider<>(new ConfigSourceFactory(this, registry)));
        registry.registerProvider(LockScreenApi.class, new SingletonProvider<>(new LockScreenApiFactory(this, registry)));
        // Retrofit has no factory class; this lambda resolves AppDataStore from the registry when
        // the provider is first asked.
        registry.registerProvider(Retrofit.class, new SingletonProvider<>(() -> provideRetrofit(registry.getInstance(AppDataStore.class))));
        registry.registerProvider(OffersApi.class, new SingletonProvider<>(new OffersApiFactory(this, registry)));
        registry.registerProvider(WeatherApi.class, new SingletonProvider<>(new WeatherApiFactory(this, registry)));
        // ConnectivityManager is the only binding here that has no SingletonProvider wrapper.
        registry.registerProvider(ConnectivityManager.class, new ConnectivityManagerProviderFactory(this, registry));
    }

    public final AppDataStore provideAppDataStore(MainAppDataProvider mainAppDataProvider) {
        return new AppDataStore(mainAppDataProvider);
    }

    public final ConfigSource provideConfigSource() {
        return new ConfigSource(context.getString(R.string.api_base_url));
    }

    /**
     * This goes through provideRetrofit, not the registered Retrofit, so each call builds a new
     * OkHttp client and Retrofit.
     */
    public final LockScreenApi provideLockScreenApi(AppDataStore appDataStore) {
        return provideRetrofit(appDataStore).create(LockScreenApi.class);
    }

    /** The app's own services, called with the main app's token. */
    public final Retrofit provideRetrofit(AppDataStore appDataStore) {
        // The interceptor calls getToken on each request, not when the client is built, so a later
        // token change reaches the header.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", appDataStore.getToken())
                        .build()))
                .build();
        // A new ConfigSource is built from the string resource here, not taken from the injector.
        return retrofit(provideConfigSource(), client);
    }

    public final OffersApi provideOffersApi(Retrofit retrofit) {
        return retrofit.create(OffersApi.class);
    }

    public final OfferLocalDataSource provideOffersStore() {
        return new OfferLocalDataSource(BraveBexDatabase.companion.getDatabase(context));
    }

    public final OfferRepository provideOffersRepository(OfferLocalDataSource offersLocalSource) {
        // The remote chain is built by hand: a new MainAppDataProvider, AppDataStore, Retrofit and
        // OffersApi, none of them taken from the injector. Only the local source comes in as an
        // argument.
        return new OfferRepository(new OfferRemoteDataSource(provideOffersApi(provideRetrofit(provideAppDataStore(new MainAppDataProvider(context))))), offersLocalSource);
    }

    /**
     * This overload takes a provider, wraps it in a new AppDataStore and delegates to the
     * AppDataStore version.
     */
    public final LockScreenApi provideLockScreenApi(MainAppDataProvider mainAppDataProvider) {
        return provideLockScreenApi(provideAppDataStore(mainAppDataProvider));
    }

    public final WeatherApi provideWeatherApi(ConfigSource configSource) {
        // A bare OkHttpClient has no interceptor, so weather calls carry no Authorization header.
        return retrofit(configSource, new OkHttpClient()).create(WeatherApi.class);
    }

    public final ConnectivityManager provideConnectivityManager() {
        // The cast is needed because getSystemService returns Object.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Gson maps JSON bodies to the declared types, and the RxJava 2 adapter lets service methods
     * return Single.
     */
    private static Retrofit retrofit(ConfigSource configSource, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(configSource.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
