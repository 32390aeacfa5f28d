package app.lockscreen;

import d3.MvpView;
import d3.ViewStateProvider;

import f3.MvpViewState;

public class SettingsFeature extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// Returns a new ErrorDispatcher on every call, so no state is shared.
		return new ErrorDispatcher();
	}

}
