/*
 * Consumes a Boolean value. True runs the stored Runnable on the calling thread; false only writes
 * a decoded message to the debug logger and skips the Runnable.
 */
package app.boot.task;

import app.lib.common.base.util.log.AppLog.DebugLogger;
import io.reactivex.rxjava3.functions.Consumer;

public final class RunIfFalse implements Consumer {
    public final Runnable action;

    public RunIfFalse(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void accept(Object obj) {
        Runnable runnable = this.action;
        // Unboxing throws NullPointerException for a null value, and the cast throws
        // ClassCastException for a non-Boolean one.
        if (!(Boolean) obj) {
            DebugLogger logger = LogFactory.INSTANCE.logger();
            // decode the obfuscated bytes in place
            byte[] encoded = {63, 81, 61, 82, 49, 90, 122, 27, 127, 95, 44, 91, 50, 70, 37, 77, 109, 2, 100, 2};
            int prev;
            // Decoding runs from index 19 down to 1, then fixes index 0 with a constant key.
            for (int index = 19; index >= 1; index = prev) {
                byte current = encoded[index];
                prev = index - 1;
                encoded[index] = (byte) (current ^ encoded[prev]);
            }
            encoded[0] = (byte) ((byte) 74 ^ encoded[0]);
            logger.log(new String(encoded, kotlin.text.Charsets.UTF_8));
        } else {
            runnable.run();
        }
    }
}
