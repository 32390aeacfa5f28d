/*
 * Screen for LockscreenFragment. Its creator ignores its argument and passes the constructor's
 * enabled flag to newInstance each time it runs.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import app.lockscreen3.LockscreenFragment;
import navigation.FragmentScreen;

public final class LockScreen extends FragmentScreen {
    public LockScreen(final boolean enabled) {
        super("LockScreenFragment",
            it -> createFragment(enabled));
    }

    private static Fragment createFragment(final boolean enabled) {
        return LockscreenFragment.Companion.newInstance(enabled);
    }
}
