/*
 * Handles an error delivered as an RxJava consumer value. On every call it dispatches an event
 * named by a decoded string, with host string resource 6, then logs the error with a decoded
 * message, then hands the error to CrashReporter.
 */
package app.boot.task;

import app.proxy.cache.EventDispatcher;
import app.lib.common.base.util.log.AppLog.DebugLogger;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorReporter implements Consumer {
    public final AppContext host;

    public ErrorReporter(AppContext appContext) {
        this.host = appContext;
    }

    @Override
    public final void accept(Object obj) {
        AppContext host = this.host;
        // The cast throws ClassCastException for a non-Throwable value, before any event is
        // dispatched.
        Throwable error = (Throwable) obj;
        // decode the obfuscated bytes in place
        byte[] encoded = {58, 101, 9, 102, 5, 110, 49, 66, 33, 83, 54, 83, 61, 98, 4, 101, 12, 96};
        int prev;
        // Walking downward XORs each byte with its predecessor's still-unmodified value; walking
        // upward would combine bytes that were already rewritten.
        for (int index = 17; index >= 1; index = prev) {
            byte current = encoded[index];
            prev = index - 1;
            encoded[index] = (byte) (current ^ encoded[prev]);
        }
        encoded[0] = (byte) ((byte) 120 ^ encoded[0]);
        EventDispatcher.INSTANCE.dispatchEvent(new String(encoded, kotlin.text.Charsets.UTF_8), host.getString(6));
        DebugLogger logger = LogFactory.INSTANCE.logger();
        byte[] messageBytes = {-82, -62, -30, -111, -26, -113, -5, -104, -16, -48, -75, -57, -75, -38, -88};
        int before;
        for (int position = 14; position >= 1; position = before) {
            byte current = messageBytes[position];
            before = position - 1;
            messageBytes[position] = (byte) (current ^ messageBytes[before]);
        }
        // Index 0 has no predecessor, so a fixed key takes its place.
        messageBytes[0] = (byte) ((byte) 197 ^ messageBytes[0]);
        logger.e(error, new String(messageBytes, kotlin.text.Charsets.UTF_8));
        // This runs after logging, so the error is already logged even if reporting throws.
        CrashReporter.INSTANCE.report(error);
    }
}
