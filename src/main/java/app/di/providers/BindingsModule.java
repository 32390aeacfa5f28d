/*
 * Registers presenters, interactors, repositories and data sources, each built by a factory or
 * lambda that is given only the registry. Most entries are registered without SingletonProvider,
 * so any caching is up to each factory. Several entries feed other modules:
 * LockscreenLocalDataSource goes into AppModule's LockScreenServiceManager, and
 * MainAppDataProvider is what ParameterizedProviderFactory looks up to build LockScreenApi. The
 * closing lambdas look up Context from AppServicesModule and LockScreenServiceManager from
 * AppModule, so all of these modules must configure the same registry.
 */
package app.di.providers;

import com.joom.lightsaber.internal.SingletonProvider;
import com.joom.lightsaber.internal.LightsaberInjector;
import com.joom.lightsaber.internal.InjectorConfigurator;
import app.lockscreen.SettingsPresenter;
import app.lockscreen.SettingsPresenterFactory;
import app.lockscreen3.LockscreenPresenter;
import app.lockscreen3.LockscreenPresenterProvider;
import app.location.fused.FusedLocationTracker;
import app.location.fused.FusedLocationTrackerProvider;
import app.lockscreen.settings.LockscreenLocalDataSource;
import app.lockscreen.settings.LockscreenLocalDataSourceFactory;
import app.main.MainAppPresenter;
import app.main.MainAppPresenterFactory;
import app.screen.DialogPresenter;
import app.screen.DialogPresenterProvider;
import app.search.ui.SearchPresenter;
import app.search.ui.SearchPresenterProvider;
import app.appdata.MainAppDataProvider;
import app.appdata.MainAppDataProviderFactory;
import app.lockscreen.settings.SettingsInteractor;
import app.lockscreen.settings.SettingsInteractorFactory;
import com.bravebex.evry.presentation.base.ErrorHandler;
import com.bravebex.evry.presentation.base.ErrorHandlerProvider;
import zenbelia.TutorialPresenter;
import zenbelia.TutorialPresenterProvider;
import offers.OfferLocalDataSource;
import offers.OfferLocalDataSourceProvider;
import offers.OfferRemoteDataSource;
import offers.OfferRemoteDataSourceProvider;
import offers.OfferRepository;
import offers.OfferRepositoryProvider;
import offers.OffersInteractor;
import offers.OffersInteractorProvider;
import page.PagePresenter;
import page.PagePresenterProvider;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigProviderFactory;
import search.SearchEngineRepository;
import search.SearchEngineRepositoryProvider;
import search.SearchService;
import search.SearchServiceProvider;
import sortapps.PresenterProviderImpl;
import sortapps.SortAppsPresenter;
import lockscreenservice.LockScreenServiceManager;
import workers.AppWorkerFactory;
import permissions.PermissionsInteractor;
import android.content.Context;
import app.lockscreen.settings.SettingsRepository;
import app.lockscreen.settings.SettingsRepositoryFactory;
import start.StartPresenter;
import start.StartPresenterProvider;

/**
 * Every factory here receives only the registry and no module, so none of them has a module's
 * Context to build from.
 */
public final class BindingsModule implements InjectorConfigurator {
    public BindingsModule() {
        super();
    }

    /**
     * Registration order does not matter for the two lambdas at the end, since they look up their
     * dependencies only when called.
     */
    @Override
    public void configureInjector(LightsaberInjector registry) {
        registry.registerProvider(OfferRemoteDataSource.class, new OfferRemoteDataSourceProvider(registry));
        registry.registerProvider(OffersInteractor.class, new OffersInteractorProvider(registry));
        registry.registerProvider(LockscreenPresenter.class, new LockscreenPresenterProvider(registry));
        registry.registerProvider(FusedLocationTracker.class, new FusedLocationTrackerProvider(registry));
        // LockscreenLocalDataSource is the argument AppModule.provideLockScreenServiceManager needs.
        registry.registerProvider(LockscreenLocalDataSource.class, new LockscreenLocalDataSourceFactory(registry));
        registry.registerProvider(OfferLocalDataSource.class, new OfferLocalDataSourceProvider(registry));
        registry.registerProvider(SettingsInteractor.class, new SettingsInteractorFactory(registry));
        registry.registerProvider(PagePresenter.class, new PagePresenterProvider(registry));
        registry.registerProvider(StartPresenter.class, new StartPresenterProvider(registry));
        registry.registerProvider(SettingsPresenter.class, new SettingsPresenterFactory(registry));
        // Requests for the concrete RemoteConfigProvider class resolve through this factory, while
        // requests for ConfigProvider resolve through AppModule's registration, so the two can
        // yield different objects.
        registry.registerProvider(RemoteConfigProvider.class, new RemoteConfigProviderFactory(registry));
        registry.registerProvider(MainAppPresenter.class, new MainAppPresenterFactory(registry));
        registry.registerProvider(SettingsRepository.class, new SettingsRepositoryFactory(registry));
        registry.registerProvider(TutorialPresenter.class, new TutorialPresenterProvider(registry));
        registry.registerProvider(DialogPresenter.class, new DialogPresenterProvider(registry));
        // Only the SearchEngineRepository and SearchService factories are wrapped in SingletonProvider in
        // this list; the others are passed bare.
        registry.registerProvider(SearchEngineRepository.class, new SingletonProvider<>(new SearchEngineRepositoryProvider(registry)));
        registry.registerProvider(ErrorHandler.class, new ErrorHandlerProvider(registry));
        registry.registerProvider(OfferRepository.class, new OfferRepositoryProvider(registry));
        registry.registerProvider(SearchPresenter.class, new SearchPresenterProvider(registry));
        registry.registerProvider(SearchService.class, new SingletonProvider<>(new SearchServiceProvider(registry)));
        registry.registerProvider(SortAppsPresenter.class, new PresenterProviderImpl(registry));
        registry.registerProvider(MainAppDataProvider.class, new MainAppDataProviderFactory(registry));
        // A lambda provider with no SingletonProvider: every lookup of PermissionsInteractor
        // builds a new one, fetching the Context from the registry at that moment. That Context is
        // the one AppServicesModule registers.
        registry.registerProvider(PermissionsInteractor.class, () -> new PermissionsInteractor(registry.getInstance(Context.class)));
        // Also built fresh on each lookup; the LockScreenServiceManager it receives comes from
        // AppModule's registration, which is wrapped in SingletonProvider.
        registry.registerProvider(AppWorkerFactory.class, () -> new AppWorkerFactory(registry.getInstance(LockScreenServiceManager.class)));
    }
}
