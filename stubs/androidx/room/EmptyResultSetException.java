// Stand-in for room-rxjava2's EmptyResultSetException (not served): a query for one row found none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
