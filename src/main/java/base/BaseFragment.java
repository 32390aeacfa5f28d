/*
 * Base for Moxy fragments. Subclasses supply the layout id and the abstract view hooks. Both
 * system-UI methods work through the activity's decor view and do nothing while the fragment is
 * detached.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.extensions.ContextKt;

import moxy.MvpAppCompatFragment;

/**
 * Moxy fragment base of the lock screen: inflates getLayoutResource(), shows a message by string
 * id, and hides or reports the system bars of its activity.
 */
public abstract class BaseFragment extends MvpAppCompatFragment {

    public abstract int getLayoutResource();

    public abstract void showPresenterUnavailable();

    public abstract void showLoadingState();

    public abstract void clearFindViewByIdCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    public void showProgress(int message) {
        ContextKt.showToast(requireContext(), message);
    }

    /**
     * Returns null while detached; otherwise true when the hide-navigation flag is set, whatever
     * the other flags are.
     */
    public Boolean isSystemUiHidden() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    public void hideSystemUi() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Replaces all current flags. Sticky immersive keeps the bars hidden, and a swipe
            // shows them only briefly.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
