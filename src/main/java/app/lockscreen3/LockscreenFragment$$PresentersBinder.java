/*
 * Moxy binder for LockscreenFragment that declares one presenter field of type
 * LockscreenPresenter. Moxy gets the instance from providePresenter, which takes it from the
 * fragment's getPresenterFromActivity, then passes it to bind, which stores it in the fragment's
 * presenter field.
 */
package app.lockscreen3;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class LockscreenFragment$$PresentersBinder extends PresenterBinder<LockscreenFragment> {

    @Override
    public List<PresenterField<? super LockscreenFragment>> getPresenterFields() {
        List<PresenterField<? super LockscreenFragment>> superPresenterFields = new ArrayList<>();
        // Exactly one binding is returned, and it fills LockscreenFragment.presenter.
        superPresenterFields.add(new PresenterBinding());
        return superPresenterFields;
    }

    public class PresenterBinding extends PresenterField<LockscreenFragment> {

        public PresenterBinding(){
            // Tag "presenter" with a null presenter id, the same form the LockScreenInfoFragment
            // binder uses.
            super("presenter", null, LockscreenPresenter.class);
        }

        @Override
        public void bind(LockscreenFragment target, MvpPresenter presenter) {
            // Throws ClassCastException if the given presenter is not a LockscreenPresenter.
            target.presenter = (LockscreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LockscreenFragment target) {
            return target.getPresenterFromActivity();
        }
    }
}
