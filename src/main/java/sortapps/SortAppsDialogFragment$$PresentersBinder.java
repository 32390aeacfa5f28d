/*
 * Describes to Moxy the single presenter of SortAppsDialogFragment: a descriptor tagged
 * "presenter", with no presenter id and SortAppsPresenter as its class. providePresenter asks the
 * fragment's createPresenter() for the instance, and bind stores it in the fragment's presenter
 * field. getPresenterFields builds a new one-item list on each call.
 */
package sortapps;

import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SortAppsDialogFragment$$PresentersBinder extends PresenterBinder<SortAppsDialogFragment> {

    @Override
    public List<PresenterField<? super SortAppsDialogFragment>> getPresenterFields() {
        final List<PresenterField<? super SortAppsDialogFragment>> providers = new ArrayList<>();

        providers.add(new PresenterDescriptor());

        return providers;
    }

    /**
     * This is an inner class, so each descriptor keeps a reference to the binder instance that
     * created it.
     */
    public class PresenterDescriptor extends PresenterField<SortAppsDialogFragment> {

        public PresenterDescriptor() {
            super(
                    "presenter",
                    null,
                    SortAppsPresenter.class
            );
        }

        @Override
        public void bind(
                final SortAppsDialogFragment target,
                final moxy.MvpPresenter presenter
        ) {
            // The cast assumes the presenter passed in is the SortAppsPresenter built by
            // createPresenter() for this same target.
            target.presenter = (SortAppsPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(final SortAppsDialogFragment target) {
            return target.createPresenter();
        }
    }
}
