/*
 * Sends a yes or no answer for one result code through the lock screen router: confirm() sends
 * TRUE, and onDestroy() sends FALSE once.
 */
package sortapps;

import kotlin.jvm.internal.Intrinsics;

import navigation.LockScreenRouter;

import com.bravebex.evry.presentation.base.BasePresenter;
import com.bravebex.evry.presentation.base.ErrorHandler;

public final class SortAppsPresenter extends BasePresenter {

    private final LockScreenRouter router;

    /**
     * Starts as an empty string until setResultCode() is called, and both sends use whatever value
     * it holds at that moment.
     */
    private String resultCode;
    private boolean resultSent;

    public SortAppsPresenter(
            LockScreenRouter router,
            ErrorHandler errorHandler
    ){
        super(errorHandler);

        // These checks run after super(errorHandler) because the superclass call has to come
        // first.
        Intrinsics.checkNotNullParameter(router, "lockScreenRouter");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.router = router;
        this.resultCode = "";
    }

    public final void confirm() {
        // Each call sends TRUE again, and nothing in this class limits it to one.
        this.router.sendResult(this.resultCode, Boolean.TRUE);
    }

    public final void setResultCode(String resultCode) {
        Intrinsics.checkNotNullParameter(resultCode, "<set-?>");
        this.resultCode = resultCode;
    }

    /**
     * resultSent guards only this method. confirm() never sets it, so onDestroy() still sends FALSE
     * once after a confirm.
     */
    @Override
    public void onDestroy() {
        if (!this.resultSent) {
            this.resultSent = true;
            this.router.sendResult(this.resultCode, Boolean.FALSE);
        }
        super.onDestroy();
    }
}
