// Stand-in for BlurView's BlurAlgorithm (com.eightbitlab:blurview 1.6.x, not served).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
    void destroy();
}
