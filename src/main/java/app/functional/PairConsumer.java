/*
 * Callback that takes two values, of possibly different types, and returns nothing.
 */
package app.functional;

@FunctionalInterface
public interface PairConsumer<T, O> {
    void consume(T t1, O t2);
}
