package app.lockscreen3;

import d3.g_2;
import d3.j_2;
import e3.a_2;
import e3.b_2;

import java.util.ArrayList;
import java.util.List;

public class LockscreenPresenters extends j_2<LockscreenFragment> {

    @Override
    public List<a_2<LockscreenFragment>> a() {
        List<a_2<LockscreenFragment>> superPresenterFields = new ArrayList<>();
        // Exactly one binding is returned, and it fills LockscreenFragment.presenter.
        superPresenterFields.add(new PresenterBinding());
        return superPresenterFields;
    }

    public class PresenterBinding extends a_2<LockscreenFragment> {

        public PresenterBinding(){
            super("presenter", b_2.LOCAL, null, LockscreenPresenter.class);
        }

        @Override
        public void a(LockscreenFragment target, g_2 presenter) {
            // Throws ClassCastException if the given presenter is not a LockscreenPresenter.
            target.presenter = (LockscreenPresenter) presenter;
        }

        @Override
        public g_2<?> e(LockscreenFragment target) {
            return target.getPresenterFromActivity();
        }
    }
}
