package zenbelia;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy's binder for ZenbeLiaFragment, found by this name: fills "presenter" from
 * providePresenter().
 */
public class ZenbeLiaFragment$$PresentersBinder extends PresenterBinder<ZenbeLiaFragment> {
    @Override
    public List<PresenterField<? super ZenbeLiaFragment>> getPresenterFields() {
        List<PresenterField<? super ZenbeLiaFragment>> fields = new ArrayList<>();
        fields.add(new PresenterBinding());
        return fields;
    }

    public class PresenterBinding extends PresenterField<ZenbeLiaFragment> {
        public PresenterBinding() {
            super("presenter", null, TutorialPresenter.class);
        }

        @Override
        public void bind(ZenbeLiaFragment target, MvpPresenter presenter) {
            target.presenter = (TutorialPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ZenbeLiaFragment target) {
            return target.providePresenter();
        }
    }
}
