/*
 * Names three int identifiers: one is a fixed literal, and two are read from R.layout fields.
 */
package resources;

import com.bravebex.extension.lockscreen.R;

public final class LayoutIds {
    public final static int mainLayout = 2131099843;
    public final static int itemApp = R.layout.item_app;
    public final static int launcherBottomSheet = R.layout.layout_launcher;
}
