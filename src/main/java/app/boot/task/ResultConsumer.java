/*
 * RxJava consumer for a Boolean load result. It first requires a non-null holder. A true result
 * runs the success callback. Any other result logs an error and dispatches an event built from the
 * holder, then returns without running the callback.
 */
package app.boot.task;

import java.util.Objects;

import app.lib.common.base.util.log.AppLog;
import app.proxy.cache.EventDispatcher;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final AppContext holder;
    public final Runnable onSuccess;
    @Override public final void accept(Object obj) {
        final AppContext holder = this.holder;
        final Runnable onSuccess = this.onSuccess;
        final Boolean loaded = (Boolean) obj;
        Objects.requireNonNull(holder);
        // Comparing the Boolean with true unboxes it, so a null result throws NullPointerException
        // here.
        if (loaded != true) {
            final AppLog.DebugLogger log = StringKeys.getDefaultStore();
            final byte[] decodedError = {};
            for (int i = decodedError.length - 1; i >= 1; i--) {
                decodedError[i] = (byte) (decodedError[i] ^ decodedError[i - 1]);
            }
            if (decodedError.length > 0) decodedError[0] = (byte) ((byte) 12 ^ decodedError[0]);
            log.error(new String(decodedError, kotlin.text.Charsets.UTF_8));
            final byte[] recordData = {};
            for (int i = recordData.length - 1; i >= 1; i--) {
                recordData[i] = (byte) (recordData[i] ^ recordData[i - 1]);
            }
            if (recordData.length > 0) recordData[0] = (byte) ((byte) 120 ^ recordData[0]);
            // Event arguments come from the holder with code 2, where ToggleResultConsumer passes
            // 3.
            EventDispatcher.INSTANCE.dispatchEvent(new String(recordData, kotlin.text.Charsets.UTF_8), holder.buildEventArgs(2));
            return;
        }
        onSuccess.run();
    }
    public ResultConsumer(AppContext appContext, Runnable runnable) {
        this.holder = appContext;
        this.onSuccess = runnable;
    }
}
