/*
 * Lists the fragment's presenter fields for Moxy: one binding, tagged "presenter", for
 * TutorialPresenter. Moxy asks the binding for a presenter through the fragment's
 * providePresenter, then calls bind to store it. bind casts the presenter and writes it into the
 * fragment's lateinit field.
 */
package zenbelia;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy's binder for TutorialFragment, found by this name: fills "presenter" from
 * providePresenter().
 */
public class TutorialFragment$$PresentersBinder extends PresenterBinder<TutorialFragment> {
    @Override
    public List<PresenterField<? super TutorialFragment>> getPresenterFields() {
        // A new list on each call, holding one binding.
        List<PresenterField<? super TutorialFragment>> fields = new ArrayList<>();
        fields.add(new PresenterBinding());
        return fields;
    }

    public class PresenterBinding extends PresenterField<TutorialFragment> {
        public PresenterBinding() {
            super("presenter", null, TutorialPresenter.class);
        }

        @Override
        public void bind(TutorialFragment target, MvpPresenter presenter) {
            // The cast throws if Moxy passes anything but a TutorialPresenter.
            target.presenter = (TutorialPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TutorialFragment target) {
            return target.providePresenter();
        }
    }
}
