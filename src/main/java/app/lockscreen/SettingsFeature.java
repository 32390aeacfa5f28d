package app.lockscreen;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class SettingsFeature extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// Returns a new ErrorDispatcher on every call, so no state is shared.
		return new ErrorDispatcher();
	}

}
