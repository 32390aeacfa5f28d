/*
 * Each getViewState call gives Moxy a new SearchViewBroadcaster as the view state; none is cached.
 */
package app.search.ui;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class SearchPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchViewBroadcaster();
    }
}
