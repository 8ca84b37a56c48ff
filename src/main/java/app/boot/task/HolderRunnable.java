/*
 * Runnable that keeps an AppContext; running it only checks that the holder is non-null.
 */
package app.boot.task;

import java.util.Objects;

public class HolderRunnable implements Runnable {
    public final AppContext holder;
    public HolderRunnable(AppContext holder) {
        this.holder = holder;
    }
    @Override public void run() {
        Objects.requireNonNull(this.holder);
    }
}
