/*
 * Holds one Result privately, and the no-argument constructor leaves it null.
 */
package dalvato;

import androidx.annotation.RecentlyNonNull;

public class ResultHolder<T extends Result> {
    private T result;

    protected ResultHolder(@RecentlyNonNull T result) {
        this.result = result;
    }

    public ResultHolder() {
    }
}
