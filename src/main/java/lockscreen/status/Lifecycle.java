/*
 * Closed set of two named lifecycle phases: the private constructor leaves only the nested
 * singletons StartPhase ("start") and StopPhase ("stop"), so instances can be compared by
 * identity.
 */
package lockscreen.status;

public abstract class Lifecycle {
    private Lifecycle(String name) {
        this.name = name;
    }

    private final String name;

    public final String getName() {
        return this.name;
    }

    public static final class StartPhase extends Lifecycle {
        private StartPhase() {
            super("start");
        }

        public static final StartPhase INSTANCE = new StartPhase();
    }

    public static final class StopPhase extends Lifecycle {
        private StopPhase() {
            super("stop");
        }

        public static final StopPhase INSTANCE = new StopPhase();
    }
}
