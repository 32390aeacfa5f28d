// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): a plain FrameLayout that lays
// out its children and draws no blur; the members the app calls keep their names.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        return new BlurViewFacade();
    }

    public BlurViewFacade setBlurEnabled(boolean enabled) {
        return new BlurViewFacade();
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        return new BlurViewFacade();
    }
}
