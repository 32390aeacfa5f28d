/*
 * Each getViewState call returns a new ScreenBroadcaster as the view state; no instance is kept.
 */
package app.lockscreen3;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class LockscreenPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScreenBroadcaster();
    }
}
