/*
 * Checks that the test application is MainApp and that its injector, reached through
 * getAppComponent, returns an instance for each presenter, navigation and worker type in the list.
 * The router is requested twice and must be the same object, so every request for it shares one
 * router.
 */
package com.bravebex.evry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.lockscreen.SettingsPresenter;
import app.lockscreen3.LockscreenPresenter;
import app.main.MainAppPresenter;
import app.screen.DialogPresenter;
import app.search.ui.SearchPresenter;
import app.tracking.ActionTracker;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.joom.lightsaber.Injector;

import java.util.List;

import navigation.LockScreenRouter;
import sortapps.SortAppsPresenter;
import workers.AppWorkerFactory;
import zenbelia.TutorialPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void startSetsTheAppGoingAndTheContainerServesTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);
        Injector injector = ((MainApp) app).getAppComponent();
        // Only non-null is asserted for these types; unlike the router below, they are not checked
        // for being single instances.
        for (Class<?> key : List.of(LockscreenPresenter.class, SearchPresenter.class, SettingsPresenter.class,
                SortAppsPresenter.class, TutorialPresenter.class, DialogPresenter.class, NavigatorHolder.class,
                AppWorkerFactory.class, MainAppPresenter.class, ActionTracker.class)) {
            // The class name is the failure message, naming the type the injector could not
            // provide.
            assertNotNull(key.getName(), injector.getInstance(key));
        }
        assertSame(injector.getInstance(LockScreenRouter.class), injector.getInstance(LockScreenRouter.class));
    }
}
