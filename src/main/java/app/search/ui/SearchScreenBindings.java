package app.search.ui;

import e3.b_2;

import java.util.ArrayList;
import java.util.List;

public class SearchScreenBindings extends d3.j_2<LauncherFragment> {
    @Override
    public List<e3.a_2<LauncherFragment>> a() {
        List<e3.a_2<LauncherFragment>> list = new ArrayList<>();
        list.add(new PresenterBinding());
        return list;
    }

    public class PresenterBinding extends e3.a_2<LauncherFragment> {
        public PresenterBinding() {
            // Binds the "presenter" field with LOCAL scope to the SearchPresenter class.
            super("presenter", b_2.LOCAL, null, SearchPresenter.class);
        }

        @Override
        public void a(LauncherFragment target, d3.g_2 presenter) {
            // Stores the supplied presenter in the fragment field.
            target.presenter = (SearchPresenter) presenter;
        }

        @Override
        public d3.g_2<?> e(LauncherFragment target) {
            // The fragment builds its own presenter.
            return target.createPresenter();
        }
    }
}
