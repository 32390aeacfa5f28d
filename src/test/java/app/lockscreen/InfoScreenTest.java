package app.lockscreen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.extensions.PreferencesKt;
import app.lockscreen.settings.LockscreenLocalDataSource;
import app.lockscreen.settings.SettingsInteractor;
import app.lockscreen.settings.SettingsRepository;
import app.screen.ZenbeLia;
import com.bravebex.evry.presentation.base.ErrorHandler;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import navigation.LockScreenRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import threading.AppSchedulerProvider;

/** The info screen's presenter: the tutorial button and the double-lock-screen setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoScreenTest {
    @Test
    public void tutorialOpensAndDoubleLockScreenSettingIsStored() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        LockScreenRouter router = new LockScreenRouter();
        List<Command> commands = new ArrayList<>();
        Cicerone.create(router).getNavigatorHolder().setNavigator(batch -> commands.addAll(List.of(batch)));
        SettingsInteractor settings = new SettingsInteractor(new SettingsRepository(
                new LockscreenLocalDataSource(app, () -> PreferencesKt.getPreferences(app))));
        SettingsPresenter presenter = new SettingsPresenter(settings, router, new AppSchedulerProvider(),
                new ErrorHandler(router, app.getResources()));

        presenter.openSettings();
        assertEquals(ZenbeLia.INSTANCE, ((Forward) commands.get(0)).getScreen());

        assertEquals(Boolean.TRUE, settings.observeDoubleLockscreensInfoVisibility().blockingFirst());
        presenter.saveSetting(false);
        assertEquals(Boolean.FALSE, settings.observeDoubleLockscreensInfoVisibility().blockingFirst());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
