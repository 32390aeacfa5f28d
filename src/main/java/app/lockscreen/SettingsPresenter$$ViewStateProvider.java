/*
 * Each getViewState call gives Moxy a new ErrorDispatcher as the view state; none is kept.
 */
package app.lockscreen;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ErrorDispatcher();
	}

}
