/*
 * Error observer for resource loading: the shared logging and handling run first, and then the
 * view gets showError and hideProgress, in that order.
 */
package lockscreen;

public final class ResourceErrorObserver extends BaseLockScreenPresenter.ErrorObserver {
    final BaseLockScreenPresenter presenter;

    ResourceErrorObserver(final BaseLockScreenPresenter presenter) {
        // presenter.super() binds the inner ErrorObserver to this presenter, so its getView calls
        // reach the same view.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(final Throwable th) {
        super.onError(th);
        ((LockScreenView) this.presenter.getView()).showError();
        ((LockScreenView) this.presenter.getView()).hideProgress();
    }
}
