package app.screen;

import androidx.fragment.app.Fragment;

import zenbelia.TutorialFragment;
import navigation.FragmentScreen;

public final class ZenbeLia extends FragmentScreen {
    public static final ZenbeLia INSTANCE = new ZenbeLia();

    /**
     * Private, so the shared instance above is the only one; this screen takes no arguments.
     */
    private ZenbeLia() {
        super("ZenbeLiaFragment",
            it -> createFragment());
    }

    private static Fragment createFragment() {
        return TutorialFragment.COMPANION.newInstance();
    }
}
