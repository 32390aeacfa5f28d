/*
 * Screen under a fixed key whose creator ignores its argument and builds a LauncherFragment
 * carrying the result code given to the constructor.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import app.search.ui.LauncherFragment;

public final class LauncherBottomSheetScreen extends FragmentScreen {
    public LauncherBottomSheetScreen(final String resultCode) {
        super("BravebexLauncherBottomSheetFragment",
                it -> createFragment(resultCode));
    }

    private static Fragment createFragment(final String resultCode) {
        return LauncherFragment.Companion.newInstance(resultCode);
    }
}
