/*
 * RxJava consumer for a Boolean toggle result. It reports the result to SafeReporter. When the
 * result is not true, it warns and dispatches an event with code 3. It then always logs an info
 * line and runs the success action, unlike ResultConsumer, which stops on failure.
 */
package app.boot.task;

import java.util.Objects;

import app.lib.common.base.util.log.AppLog;
import app.proxy.cache.EventDispatcher;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ToggleResultConsumer implements Consumer {
    public final AppContext holder;
    public final Action onSuccess;
    public ToggleResultConsumer(AppContext appContext, Action action) {
        this.holder = appContext;
        this.onSuccess = action;
    }
    @Override public final void accept(Object obj) throws Throwable {
        final AppContext holder = this.holder;
        final Action onSuccess = this.onSuccess;
        final Boolean loaded = (Boolean) obj;
        Objects.requireNonNull(holder);
        final SafeReporter reporter = SafeReporter.INSTANCE;
        // Unboxing here throws NullPointerException for a null result before anything is reported.
        final boolean enabled = loaded;
        try {
        reporter.onResult(enabled);
        } catch (Exception e) { AppLog.INSTANCE.error(e, ""); }
        if (loaded != true) {
            final AppRegistry registry = AppRegistry.INSTANCE;
            final AppLog.DebugLogger log = StringKeys.getDefaultStore();
            final byte[] decodedError = {};
            for (int i = decodedError.length - 1; i >= 1; i--) {
                decodedError[i] = (byte) (decodedError[i] ^ decodedError[i - 1]);
            }
            if (decodedError.length > 0) decodedError[0] = (byte) ((byte) 242 ^ decodedError[0]);
            log.warn(new String(decodedError, kotlin.text.Charsets.UTF_8));
            final byte[] recordData = {};
            for (int i = recordData.length - 1; i >= 1; i--) {
                recordData[i] = (byte) (recordData[i] ^ recordData[i - 1]);
            }
            if (recordData.length > 0) recordData[0] = (byte) ((byte) 120 ^ recordData[0]);
            EventDispatcher.INSTANCE.dispatchEvent(new String(recordData, kotlin.text.Charsets.UTF_8), holder.buildEventArgs(3));
        }
        // Reached for both outcomes, because the failure branch does not return.
        final AppLog.DebugLogger log = StringKeys.getDefaultStore();
        final byte[] detail = {};
        for (int i = detail.length - 1; i >= 1; i--) {
            detail[i] = (byte) (detail[i] ^ detail[i - 1]);
        }
        if (detail.length > 0) detail[0] ^= (byte) 207;
        log.info(new String(detail, kotlin.text.Charsets.UTF_8));
        // Anything thrown by the action propagates out of accept, which declares Throwable.
        onSuccess.run();
    }
}
