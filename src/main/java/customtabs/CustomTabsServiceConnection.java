package customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * This method is final, so subclasses only receive the wrapped CustomTabsClient, built from
     * the binder and the connected component name.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(a.b_2.a_2.s0(service), name) {
        });
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
