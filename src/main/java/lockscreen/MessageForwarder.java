/*
 * Bridges the error handler's message callback to the view: each invoke casts its argument to
 * String and calls showMessage on the presenter's current view.
 */
package lockscreen;

final class MessageForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BaseLockScreenPresenter presenter;

    MessageForwarder(final BaseLockScreenPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void forwardMessage(final String message) {
        ((LockScreenView) this.presenter.getView()).showMessage(message);
    }

    @Override
    public Object invoke(final Object o) {
        forwardMessage((String) o);
        return kotlin.Unit.INSTANCE;
    }
}
