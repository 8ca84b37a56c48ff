/*
 * Runnable base for pooled tasks; every pair compares equal, while comparing with null throws
 * NullPointerException.
 */
package app.dp.thread;

import java.util.Objects;
import java.util.UUID;

public abstract class PriorityTask implements Runnable, Comparable {

    public PriorityTask() {
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    @Override
    public int compareTo(Object o) {
        Objects.requireNonNull((PriorityTask) o);
        return 0;
    }
}
