package app.ui.visibility;

import android.view.View;

public final class ViewVisibilityUtils {
    public static final void hide(View view) {
        if (view != null) {
            // Uses INVISIBLE, so the view keeps its layout space. Null views are ignored.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static final void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
