/*
 * Callback that takes three values, each with its own type, and returns nothing.
 */
package app.functional;

@FunctionalInterface
public interface TripleConsumer<T, O, P> {
    void consume(T t1, O t2, P p);
}
