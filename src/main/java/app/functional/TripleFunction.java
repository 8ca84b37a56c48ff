/*
 * Function that maps three values of separate types to one result.
 */
package app.functional;

@FunctionalInterface
public interface TripleFunction<T, O, P, R> {
    R apply(T t, O o, P p);
}
