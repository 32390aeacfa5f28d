package app.lockscreen3;

import android.content.Context;

import androidx.annotation.NonNull;

import applist.Counter;
import applist.LocaleResourcesLoader;
import applist.ResourcesSource;
import applist.WeatherSource;

import app.lockscreen.settings.SettingsInteractor;
import app.screen.DialogPresenter;
import com.bravebex.evry.presentation.base.ErrorHandler;
import config.Settings2;
import sources2.SourceProvider;
import navigation.LockScreenRouter;
import offers.OffersInteractor;
import schedulers.SchedulerProvider;
import search.SearchService;
import tracking.TimeTracker;
import javax.inject.Provider;
import va.b_2;

public class LockscreenPresenterProvider implements Provider {

    private final b_2 component;

    public LockscreenPresenterProvider(@NonNull b_2 component) {
        this.component = component;
    }

    @NonNull
    @Override
    public Object get() {
        // Every get() call builds a new presenter. Each dependency is resolved from component by
        // its class, in the constructor's parameter order.
        LockscreenPresenter presenter = new LockscreenPresenter(
                component.a(LockScreenRouter.class),
                component.a(Settings2.class),
                component.a(SettingsInteractor.class),
                component.a(DialogPresenter.class),
                component.a(SchedulerProvider.class),
                component.a(Context.class),
                component.a(SearchService.class),
                component.a(Counter.class),
                component.a(LocaleResourcesLoader.class),
                component.a(SourceProvider.class),
                component.a(WeatherSource.class),
                component.a(OffersInteractor.class),
                component.a(ResourcesSource.class),
                component.a(TimeTracker.class),
                component.a(ErrorHandler.class)
        );
        // The presenter is passed to component.b before anyone receives it.
        component.b(presenter);
        return presenter;
    }
}
