package textdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.screen.DialogPresenter;
import com.bravebex.evry.di.IEnrichableActivity;
import com.bravebex.extension.lockscreen.R;
import com.github.terrakok.cicerone.Cicerone;
import com.joom.lightsaber.Injector;
import com.joom.lightsaber.internal.LightsaberInjector;
import io.reactivex.observers.TestObserver;
import navigation.LockScreenRouter;
import navigation.NavigatorImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import result.Result;
import threading.AppSchedulerProvider;

/** A text dialog opened through DialogPresenter answers the presenter through the router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextDialogTest {
    /** Hosts the dialog the way the lock screen's activity does: a navigator and an injector. */
    public static class Host extends AppCompatActivity implements IEnrichableActivity {
        private Injector injector;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override public Injector getInjector() { return injector; }

        @Override public void setInjector(Injector injector) { this.injector = injector; }
    }

    private final LockScreenRouter router = new LockScreenRouter();

    private TextMaterialDialogResult answer(int button) {
        LightsaberInjector injector = new LightsaberInjector();
        injector.registerProvider(LockScreenRouter.class, () -> router);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.setInjector(injector);
        Cicerone.create(router).getNavigatorHolder().setNavigator(new NavigatorImpl(host.getSupportFragmentManager(), android.R.id.content));
        TestObserver<TextMaterialDialogResult> result = new DialogPresenter(router, new AppSchedulerProvider()).showTextDialog(
                R.string.lockscreen_sort_apps_title, "", 0, "Usage access?", R.string.lockscreen_sort_apps_allow, "",
                R.string.lockscreen_sort_apps_cancel, "", 0, "", 0, "", false).test();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Usage access?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return result.values().get(0);
    }

    @Test
    public void positiveAndNegativeAnswersReachThePresenter() {
        assertTrue(answer(DialogInterface.BUTTON_POSITIVE) instanceof Result.Success);
        TextMaterialDialogResult negative = answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(negative instanceof TextMaterialDialogResult.Negative);
    }
}
