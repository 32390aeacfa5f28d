package navigation;

import com.github.terrakok.cicerone.Router;

/**
 * The app's router: back leaves the current screen, close leaves the whole chain of screens.
 */
public class LockScreenRouter extends Router {
    public final void back() {
        exit();
    }

    public final void close() {
        finishChain();
    }
}
