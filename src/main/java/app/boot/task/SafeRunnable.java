package app.boot.task;

import o0O000O.o00Oo.o00Oo.oO0Ooo.o00Oo;

public final class SafeRunnable implements o00Oo {
    public final o00Oo wrapped;
    public SafeRunnable(o00Oo action) { this.wrapped = action; }
    // runs the wrapped action and ignores anything it throws
    @Override public final void run() {
        o00Oo action = this.wrapped;
        try { action.run(); } catch (Throwable ignored) { }
    }
}
