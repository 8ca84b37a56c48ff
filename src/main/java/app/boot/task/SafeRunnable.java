package app.boot.task;

import io.reactivex.rxjava3.functions.Action;

public final class SafeRunnable implements Action {
    public final Action wrapped;
    public SafeRunnable(Action action) { this.wrapped = action; }
    // runs the wrapped action and ignores anything it throws
    @Override public final void run() {
        Action action = this.wrapped;
        try { action.run(); } catch (Throwable ignored) { }
    }
}
