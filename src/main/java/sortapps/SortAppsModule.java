package sortapps;

import d3.j_2;

import e3.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one presenter binding for SortAppsDialogFragment, so the returned list always
 * holds exactly one descriptor.
 */
public class SortAppsModule extends j_2<SortAppsDialogFragment> {

    @Override
    public List<e3.a_2<SortAppsDialogFragment>> a() {
        final List<e3.a_2<SortAppsDialogFragment>> providers = new ArrayList<>();

        providers.add(new PresenterDescriptor());

        return providers;
    }

    public class PresenterDescriptor extends e3.a_2<SortAppsDialogFragment> {

        public PresenterDescriptor() {
            super(
                    "presenter",
                    b_2.LOCAL,
                    null,
                    SortAppsPresenter.class
            );
        }

        @Override
        public void a(
                final SortAppsDialogFragment target,
                final d3.g_2 presenter
        ) {
            // The cast assumes the presenter passed in is the SortAppsPresenter built by e() for
            // this same target.
            target.presenter = (SortAppsPresenter) presenter;
        }

        @Override
        public d3.g_2<?> e(final SortAppsDialogFragment target) {
            // Delegates to the fragment so the presenter gets its result code before use.
            return target.createPresenter();
        }
    }
}
