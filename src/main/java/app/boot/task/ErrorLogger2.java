package app.boot.task;

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo;

public final class ErrorLogger2 implements o0o0O0oo {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();
    @Override public final void accept(Object obj) {
        final Throwable cause = (Throwable) obj;
        final AppContext appContext = AppContext.INSTANCE;
        StringKeys.getDefaultStore().error(cause.getMessage());
    }
}
