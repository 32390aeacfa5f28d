/*
 * Function that maps one value of type T to one of type R.
 */
package callback;

public interface Transformer<T, R> {
    R transform(final T param);
}
