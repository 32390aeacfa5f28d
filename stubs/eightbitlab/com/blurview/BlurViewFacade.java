// Stand-in for BlurView's BlurViewFacade (com.eightbitlab:blurview 1.6.x, not served): the settings
// the app makes, which the stand-in view does not draw.
package eightbitlab.com.blurview;

public class BlurViewFacade {
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }
}
