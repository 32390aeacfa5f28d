/*
 * Runs the program's start once, with no assertions. It starts the stub server, grants location
 * permissions, sets a network location and registers the main app's content provider, then opens
 * LockScreenActivity with the auto-start extra and lets it run. Afterwards it prints the tree of
 * visible views, draws the window into target/lockscreen.png and prints the state of the unique
 * work "LockScreenRequest".
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.bravebex.evry.presentation.lockscreen.LockScreenActivity;

import java.io.FileOutputStream;

import mainapp.MainAppContentProvider;
import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, with Robolectric as the Android host: the host installs the manifest's
 * providers and builds MainApp from the manifest; the device has a location and the main app
 * installed; the app's servers answer on localhost (stand-in); the main app starts
 * LockScreenActivity as after a screen-off. Prints the visible views and the periodic job's state,
 * and writes target/lockscreen.png. Run: mvn -q test -Dtest=StartDriver
 */
@RunWith(ProvidersFirstRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    @Test
    public void start() throws Exception {
        // The server answers on port 8089 for the whole run, and the finally block stops it even
        // when a step throws.
        StubServer server = StubServer.start(8089);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Both location permissions are granted, and the network provider is enabled with a
            // last known fix at 48.8566, 2.3522, so location reads find a position.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location paris = new Location(LocationManager.NETWORK_PROVIDER);
            paris.setLatitude(48.8566);
            paris.setLongitude(2.3522);
            shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, paris);
            // Registers the main app's content provider under its authority, as if the main app
            // were installed on the device.
            Robolectric.setupContentProvider(MainAppContentProvider.class, MainAppContentProvider.AUTHORITY);

            Intent intent = new Intent(app, LockScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("KEY_WAS_AUTO_STARTED", true);
            LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
            // Sixty rounds of a 50 ms sleep and a main-looper idle give about three seconds of
            // real time for background work to post its results to the main thread.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            View root = activity.getWindow().getDecorView();
            print(root, "");
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes the
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/lockscreen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/lockscreen.png");
            // get() blocks on the future; if no work has that name the list is empty and get(0)
            // throws.
            System.out.println("work LockScreenRequest: "
                    + WorkManager.getInstance(app).getWorkInfosForUniqueWork("LockScreenRequest").get().get(0).getState());
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print none; the others print their resource entry name after "#".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
