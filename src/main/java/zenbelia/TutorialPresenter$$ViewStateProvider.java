package zenbelia;

import com.bravebex.evry.presentation.base.ErrorViewsBroadcast;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's view state for TutorialPresenter, found by this name.
 */
public class TutorialPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ErrorViewsBroadcast();
    }
}
