/*
 * The CircleProgressBar attribute array and the index of indicatorColor within it, for reading
 * styled attributes.
 */
package styles;

import com.bravebex.extension.lockscreen.R;

public final class Styleable {
    public static final int[] circleProgressBar = R.styleable.CircleProgressBar;
    public static final int circleProgressBarIndicatorColor = R.styleable.CircleProgressBar_indicatorColor;
}
