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
import app.screen.ResultPresenterProvider;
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
 * Every factory here receives only the creator and no module, so none of them has a module's
 * Context to build from.
 */
public final class BindingsModule implements InjectorConfigurator {
    public BindingsModule() {
        super();
    }

    @Override
    public void configureInjector(LightsaberInjector creator) {
        creator.registerProvider(OfferRemoteDataSource.class, new OfferRemoteDataSourceProvider(creator));
        creator.registerProvider(OffersInteractor.class, new OffersInteractorProvider(creator));
        creator.registerProvider(LockscreenPresenter.class, new LockscreenPresenterProvider(creator));
        creator.registerProvider(FusedLocationTracker.class, new FusedLocationTrackerProvider(creator));
        // LockscreenLocalDataSource is the argument AppModule.provideLockScreenServiceManager needs.
        creator.registerProvider(LockscreenLocalDataSource.class, new LockscreenLocalDataSourceFactory(creator));
        creator.registerProvider(OfferLocalDataSource.class, new OfferLocalDataSourceProvider(creator));
        creator.registerProvider(SettingsInteractor.class, new SettingsInteractorFactory(creator));
        creator.registerProvider(PagePresenter.class, new PagePresenterProvider(creator));
        creator.registerProvider(StartPresenter.class, new StartPresenterProvider(creator));
        creator.registerProvider(SettingsPresenter.class, new SettingsPresenterFactory(creator));
        // This is listed under RemoteConfigProvider itself. AppModule lists ConfigProvider
        // separately, so the two class keys use different factories.
        creator.registerProvider(RemoteConfigProvider.class, new RemoteConfigProviderFactory(creator));
        creator.registerProvider(MainAppPresenter.class, new MainAppPresenterFactory(creator));
        creator.registerProvider(SettingsRepository.class, new SettingsRepositoryFactory(creator));
        creator.registerProvider(TutorialPresenter.class, new TutorialPresenterProvider(creator));
        creator.registerProvider(DialogPresenter.class, new ResultPresenterProvider(creator));
        // Only the SearchEngineRepository and SearchService factories are wrapped in SingletonProvider in
        // this list; the others are passed bare.
        creator.registerProvider(SearchEngineRepository.class, new SingletonProvider<>(new SearchEngineRepositoryProvider(creator)));
        creator.registerProvider(ErrorHandler.class, new ErrorHandlerProvider(creator));
        creator.registerProvider(OfferRepository.class, new OfferRepositoryProvider(creator));
        creator.registerProvider(SearchPresenter.class, new SearchPresenterProvider(creator));
        creator.registerProvider(SearchService.class, new SingletonProvider<>(new SearchServiceProvider(creator)));
        creator.registerProvider(SortAppsPresenter.class, new PresenterProviderImpl(creator));
        // MainAppDataProvider is the type ParameterizedProviderFactory asks the injector for.
        creator.registerProvider(MainAppDataProvider.class, new MainAppDataProviderFactory(creator));
        creator.registerProvider(PermissionsInteractor.class, () -> new PermissionsInteractor(creator.getInstance(Context.class)));
        creator.registerProvider(AppWorkerFactory.class, () -> new AppWorkerFactory(creator.getInstance(LockScreenServiceManager.class)));
    }
}
