package lockscreen;

/**
 * Passes the error handler's message string to the view for display.
 */
final class MessageForwarder extends ic.l_2 implements hc.l_2 {
    final BaseLockScreenPresenter presenter;

    MessageForwarder(final BaseLockScreenPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void forwardMessage(final String str) {
        ((LockScreenView) this.presenter.getView()).showMessage(str);
    }

    @Override
    public Object f(final Object o) {
        forwardMessage((String) o);
        return vb.v_2.a;
    }
}
