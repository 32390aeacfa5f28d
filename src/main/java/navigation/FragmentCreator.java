/*
 * Generic one-argument factory that turns an A into an R.
 */
package navigation;

public interface FragmentCreator<A, R> {
  R create(A a);
}
