package time;

/**
 * The current time in milliseconds.
 */
public class DateNowProvider {
    public long now() {
        return System.currentTimeMillis();
    }
}
