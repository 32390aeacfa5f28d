/*
 * Single shared screen, reached through INSTANCE, whose creator builds a new TutorialFragment with
 * no arguments each time it runs.
 */
package app.screen;

import androidx.fragment.app.Fragment;

import zenbelia.TutorialFragment;
import navigation.FragmentScreen;

public final class TutorialScreen extends FragmentScreen {
    public static final TutorialScreen INSTANCE = new TutorialScreen();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private TutorialScreen() {
        super("ZenbeLiaFragment",
            it -> createFragment());
    }

    private static Fragment createFragment() {
        return TutorialFragment.Companion.newInstance();
    }
}
