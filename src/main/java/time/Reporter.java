package time;

/**
 * The app's reporter of actions and screen time; FirebaseActionTracker is one.
 */
public interface Reporter {
}
