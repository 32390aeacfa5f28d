package resources;

import com.bravebex.extension.lockscreen.R;

/**
 * View ids of the launcher sheet (layout_launcher) and its app item (item_app).
 */
public final class ViewIds {
    public static final int searchToolbar = R.id.searchToolbarView;
    public static final int sheetContent = R.id.sheetContent;
    public static final int recyclerView = R.id.recyclerView;
    public static final int progressBar = R.id.loadingProgressBar;
    public static final int blurView = R.id.blurView;
    public static final int appIcon = R.id.appIcon;
    public static final int appName = R.id.appName;
}
