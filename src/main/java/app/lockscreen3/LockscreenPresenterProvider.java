/*
 * Builds LockscreenPresenter instances for the injector. get() looks up each of the presenter's
 * fifteen dependencies from the injector by class and passes them to the constructor in its
 * parameter order. It then runs member injection on the new instance before returning it. Every
 * get() call creates a separate presenter.
 */
package app.lockscreen3;

import android.content.Context;

import androidx.annotation.NonNull;

import applist.Counter;
import applist.LocaleResourcesLoader;
import applist.LauncherInteractor;
import applist.WeatherSource;

import app.lockscreen.settings.SettingsInteractor;
import app.screen.DialogPresenter;
import com.bravebex.evry.presentation.base.ErrorHandler;
import configfetch.RemoteConfigFetcher;
import sources2.LocationSource;
import navigation.LockScreenRouter;
import offers.OffersInteractor;
import schedulers.SchedulerProvider;
import search.SearchService;
import tracking.TimeTracker;
import javax.inject.Provider;
import com.joom.lightsaber.Injector;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * LockscreenPresenter.
 */
public class LockscreenPresenterProvider implements Provider {

    /**
     * Source of every constructor dependency and of the member injection; it is only read in
     * get().
     */
    private final Injector component;

    public LockscreenPresenterProvider(@NonNull Injector component) {
        this.component = component;
    }

    @NonNull
    @Override
    public Object get() {
        // Each argument is resolved by its declared class, and the order mirrors the constructor's
        // parameters one to one.
        LockscreenPresenter presenter = new LockscreenPresenter(
                component.getInstance(LockScreenRouter.class),
                component.getInstance(RemoteConfigFetcher.class),
                component.getInstance(SettingsInteractor.class),
                component.getInstance(DialogPresenter.class),
                component.getInstance(SchedulerProvider.class),
                component.getInstance(Context.class),
                component.getInstance(SearchService.class),
                component.getInstance(Counter.class),
                component.getInstance(LocaleResourcesLoader.class),
                component.getInstance(LocationSource.class),
                component.getInstance(WeatherSource.class),
                component.getInstance(OffersInteractor.class),
                component.getInstance(LauncherInteractor.class),
                component.getInstance(TimeTracker.class),
                component.getInstance(ErrorHandler.class)
        );
        // The presenter is passed to component.injectMembers before anyone receives it.
        component.injectMembers(presenter);
        return presenter;
    }
}
