/*
 * Handles back on the tutorial screen by popping the lock-screen router. Errors go to the
 * ErrorHandler passed to the base class.
 */
package zenbelia;

import com.bravebex.evry.presentation.base.BasePresenter;
import com.bravebex.evry.presentation.base.ErrorHandler;

import navigation.LockScreenRouter;

/**
 * Presenter of the tutorial screen: back leaves it.
 */
public final class TutorialPresenter extends BasePresenter {
    private final LockScreenRouter router;

    public TutorialPresenter(LockScreenRouter router, ErrorHandler errorHandler) {
        super(errorHandler);
        this.router = router;
    }

    @Override
    public void onBackPressed() {
        router.back();
    }
}
