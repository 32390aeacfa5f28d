package app.screen;

import androidx.fragment.app.Fragment;

import zenbelia.ZenbeLiaFragment;
import navigation.c_2;

public final class ZenbeLia extends c_2 {
    public static final ZenbeLia instance = new ZenbeLia();

    /**
     * Private, so the shared instance above is the only one; this screen takes no arguments.
     */
    private ZenbeLia() {
        super("ZenbeLiaFragment",
            it -> createFragment());
    }

    private static Fragment createFragment() {
        return ZenbeLiaFragment.COMPANION.newInstance();
    }
}
