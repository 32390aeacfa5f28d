/*
 * Screen for LockScreenInfoFragment. Its creator ignores its argument and passes the constructor's
 * enabled flag to newInstance each time it runs.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import app.lockscreen.LockScreenInfoFragment;
import navigation.FragmentScreen;

public final class LockScreenInfo extends FragmentScreen {
    public LockScreenInfo(final boolean enabled) {
        super("LockScreenInfoFragment",
            it -> createFragment(enabled));
    }

    private static Fragment createFragment(final boolean enabled) {
        return LockScreenInfoFragment.Companion.newInstance(enabled);
    }
}
