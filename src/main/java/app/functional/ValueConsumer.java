/*
 * Callback that takes a single value and returns nothing to its caller.
 */
package app.functional;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T t);
}
