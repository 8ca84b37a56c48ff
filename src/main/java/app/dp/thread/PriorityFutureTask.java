/*
 * Wraps a Callable as a FutureTask ordered by priority, so a priority queue of these tasks yields
 * the highest priority first.
 */
package app.dp.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
    public int priority;

    public PriorityFutureTask(Callable<V> callable, int priority, int price) {
        super(callable);
        this.priority = priority;
    }

    @Override
    public int compareTo(Object o) {
        PriorityFutureTask task = (PriorityFutureTask) o;
        // Example: priorities 5 and 2 compare as -1, so 5 sorts ahead.
        if (this.priority < task.priority) {
            return 1;
        } else if (this.priority > task.priority) {
            return -1;
        } else {
            return 0;
        }
    }
}
