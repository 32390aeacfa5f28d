/*
 * Bridges ServiceConnection to Custom Tabs: when binding succeeds, the raw binder is turned into
 * an ICustomTabsService proxy, wrapped with the component name in a new CustomTabsClient and
 * handed to the subclass. Subclasses still implement onServiceDisconnected.
 */
package customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(ICustomTabsService.Stub.asInterface(service), name) {
        });
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
