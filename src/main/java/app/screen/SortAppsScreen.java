/*
 * Screen for SortAppsDialogFragment. Its creator ignores its argument and builds the fragment
 * through FACTORY with the result code the screen was constructed with.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import sortapps.SortAppsDialogFragment;

public final class SortAppsScreen extends FragmentScreen {
    public SortAppsScreen(final String resultCode) {
        super("SortAppsDialogFragment",
                it -> createFragment(resultCode));
    }

    private static Fragment createFragment(final String resultCode) {
        return SortAppsDialogFragment.FACTORY.newInstance(resultCode);
    }
}
