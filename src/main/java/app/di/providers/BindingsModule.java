package app.di.providers;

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
import searchui.SearchPresenter;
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
import app.lockscreen.settings.SettingsRepository;
import app.lockscreen.settings.SettingsRepositoryFactory;
import start.StartPresenter;
import start.StartPresenterProvider;

/**
 * Every factory here receives only the creator and no module, so none of them has a module's
 * Context to build from.
 */
public final class BindingsModule implements wa.a_2 {
    public BindingsModule() {
        super();
    }

    @Override
    public void a(wa.c_2 creator) {
        creator.h(OfferRemoteDataSource.class, new OfferRemoteDataSourceProvider(creator));
        creator.h(OffersInteractor.class, new OffersInteractorProvider(creator));
        creator.h(LockscreenPresenter.class, new LockscreenPresenterProvider(creator));
        creator.h(FusedLocationTracker.class, new FusedLocationTrackerProvider(creator));
        // LockscreenLocalDataSource is the argument AppModule.provideLockScreenServiceClass needs.
        creator.h(LockscreenLocalDataSource.class, new LockscreenLocalDataSourceFactory(creator));
        creator.h(OfferLocalDataSource.class, new OfferLocalDataSourceProvider(creator));
        creator.h(SettingsInteractor.class, new SettingsInteractorFactory(creator));
        creator.h(PagePresenter.class, new PagePresenterProvider(creator));
        creator.h(StartPresenter.class, new StartPresenterProvider(creator));
        creator.h(SettingsPresenter.class, new SettingsPresenterFactory(creator));
        // This is listed under RemoteConfigProvider itself. AppModule lists ConfigProvider
        // separately, so the two class keys use different factories.
        creator.h(RemoteConfigProvider.class, new RemoteConfigProviderFactory(creator));
        creator.h(MainAppPresenter.class, new MainAppPresenterFactory(creator));
        creator.h(SettingsRepository.class, new SettingsRepositoryFactory(creator));
        creator.h(TutorialPresenter.class, new TutorialPresenterProvider(creator));
        creator.h(DialogPresenter.class, new ResultPresenterProvider(creator));
        // Only the SearchEngineRepository and SearchService factories are wrapped in wa.h_2 in
        // this list; the others are passed bare.
        creator.h(SearchEngineRepository.class, new wa.h_2<>(new SearchEngineRepositoryProvider(creator)));
        creator.h(ErrorHandler.class, new ErrorHandlerProvider(creator));
        creator.h(OfferRepository.class, new OfferRepositoryProvider(creator));
        creator.h(SearchPresenter.class, new SearchPresenterProvider(creator));
        creator.h(SearchService.class, new wa.h_2<>(new SearchServiceProvider(creator)));
        creator.h(SortAppsPresenter.class, new PresenterProviderImpl(creator));
        // MainAppDataProvider is the type ParameterizedProviderFactory asks the injector for.
        creator.h(MainAppDataProvider.class, new MainAppDataProviderFactory(creator));
    }
}
