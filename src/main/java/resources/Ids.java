package resources;

import com.bravebex.extension.lockscreen.R;

/**
 * View ids of the launcher's search toolbar (launcher_search_toolbar).
 */
public final class Ids {
    public static final int searchEditText = R.id.searchEditText;
    public static final int clearImageView = R.id.clearImageView;
    public static final int progressBar = R.id.searchProgressBar;
}
