/*
 * Names two int identifiers: one fixed literal and one taken from R.style.
 */
package resources;

import com.bravebex.extension.lockscreen.R;

public final class StyleIds {

    public static final int primaryStyle = 2131820789;
    public static final int launcherBottomSheet = R.style.LauncherBottomSheetTheme;
}
