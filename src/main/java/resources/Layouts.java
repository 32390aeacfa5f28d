package resources;

import com.bravebex.extension.lockscreen.R;

/**
 * Layout of the launcher's search toolbar.
 */
public final class Layouts {
    public static final int launcher_search_toolbar = R.layout.launcher_search_toolbar;
}
