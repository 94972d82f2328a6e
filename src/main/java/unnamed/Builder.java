/*
 * Generic contract whose single method build produces a value of type T.
 */
package unnamed;

public interface Builder<T> {

    T build();
}
