/*
 * Talks to a browser's Custom Tabs service: bindCustomTabsService starts the binding,
 * CustomTabsServiceConnection wraps the resulting binder in a client, and the client opens
 * sessions and asks for warmup through that binder. Remote failures come back as null or false
 * rather than as exceptions.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;

public class CustomTabsClient {
    private final ICustomTabsService service;
    private final ComponentName componentName;

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent implicit, so any app offering the Custom
        // Tabs action may match; otherwise the intent targets that package only.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE creates the service if it is not running, and BIND_WAIVE_PRIORITY stops
        // the binding from raising the service process's priority. The result only says whether
        // binding started; the client arrives later through the connection.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public TabsSession newSession(CustomTabsCallback cb) {
        ICustomTabsCallback.Stub stubCallback = new ICustomTabsCallback.Stub() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void extraCallback(String callbackName, Bundle bundle) {
            }

            @Override
            public void onPostMessage(String message, Bundle bundle) {
            }

            @Override
            public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle bundle) {
            }

            @Override
            public void onMessageChannelReady(Bundle bundle) {
            }

            @Override
            public void onNavigationEvent(int event, Bundle bundle) {
            }

            @Override
            public Bundle extraCallbackWithResult(String callbackName, Bundle bundle) {
                return null;
            }
        };
        // Returns null when the service declines the session or the call throws RemoteException;
        // otherwise the new TabsSession holds the service, the registered stub and the component
        // name.
        try {
            if (!service.newSession(stubCallback)) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        return new TabsSession(service, stubCallback, componentName);
    }

    /**
     * Passes the flags through to the service; a RemoteException is reported as false, the same as
     * a refusal.
     */
    public boolean warmup(long flags) {
        try {
            return service.warmup(flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
