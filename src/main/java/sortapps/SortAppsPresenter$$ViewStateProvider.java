package sortapps;

import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Each call to getViewState() returns a new SortAppsErrorNotifier, and none is cached.
 */
public class SortAppsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new SortAppsErrorNotifier();
    }
}
