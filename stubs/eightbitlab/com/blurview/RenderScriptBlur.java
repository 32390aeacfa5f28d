// Stand-in for BlurView's RenderScriptBlur (com.eightbitlab:blurview 1.6.x, not served): holds no
// RenderScript, so destroy has nothing to free.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }

    @Override
    public void destroy() {
    }
}
