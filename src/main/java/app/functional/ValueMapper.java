/*
 * Function that maps a single value of one type to a result.
 */
package app.functional;

@FunctionalInterface
public interface ValueMapper<T, R> {
    R apply(T t);
}
