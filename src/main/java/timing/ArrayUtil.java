/*
 * Returns a new array of the same length holding the same values; a null array throws
 * NullPointerException.
 */
package timing;

import java.util.Arrays;

/** Array helpers. */
public final class ArrayUtil {

    public static long[] copyOf(long[] array) {
        return Arrays.copyOf(array, array.length);
    }
}
