/*
 * Callback that takes one value and returns nothing.
 */
package callback;

public interface Consumer<T> {
    void accept(final T param);
}
