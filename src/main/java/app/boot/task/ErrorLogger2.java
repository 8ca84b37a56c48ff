/*
 * Singleton RxJava error callback: casts the received value to Throwable and logs only its message
 * through the default store's error logger.
 */
package app.boot.task;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger2 implements Consumer {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();
    @Override public final void accept(Object obj) {
        final Throwable cause = (Throwable) obj;
        final AppContext appContext = AppContext.INSTANCE;
        StringKeys.getDefaultStore().error(cause.getMessage());
    }
}
