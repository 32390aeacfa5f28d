/*
 * Lists for Moxy the one presenter field of LauncherFragment. The fragment's createPresenter()
 * supplies the presenter, and bind writes it into the fragment's presenter field as a
 * SearchPresenter. Each getPresenterFields call builds a new list holding one new descriptor.
 */
package app.search.ui;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class LauncherFragment$$PresentersBinder extends PresenterBinder<LauncherFragment> {
    @Override
    public List<PresenterField<? super LauncherFragment>> getPresenterFields() {
        List<PresenterField<? super LauncherFragment>> list = new ArrayList<>();
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends PresenterField<LauncherFragment> {
        public PresenterBinding() {
            // Binds the "presenter" field to the SearchPresenter class.
            super("presenter", null, SearchPresenter.class);
        }

        @Override
        public void bind(LauncherFragment target, MvpPresenter presenter) {
            // A presenter of any other class fails this cast with ClassCastException.
            target.presenter = (SearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LauncherFragment target) {
            return target.createPresenter();
        }
    }
}
