/*
 * Consumes a Boolean value, and exactly one branch runs per value. True dispatches an event named
 * by a decoded string, with host string resource 1301; false runs the fallback action instead.
 */
package app.boot.task;

import app.proxy.cache.EventDispatcher;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ToggleGate implements Consumer {
    public final AppContext host;
    public final Action fallback;

    @Override
    public final void accept(Object obj) throws Throwable {
        AppContext host = this.host;
        Action fallback = this.fallback;
        Boolean it = (Boolean) obj;
        // A null value throws NullPointerException on unboxing, so neither branch runs.
        if (it) {
            // decode the obfuscated bytes in place
            byte[] encoded = {58, 101, 9, 102, 5, 110, 49, 66, 33, 83, 54, 83, 61, 98, 4, 101, 12, 96};
            int prev;
            // The downward order keeps each predecessor byte unmodified while it serves as the XOR
            // key for the byte after it.
            for (int index = 17; index >= 1; index = prev) {
                byte current = encoded[index];
                prev = index - 1;
                encoded[index] = (byte) (current ^ encoded[prev]);
            }
            encoded[0] = (byte) ((byte) 120 ^ encoded[0]);
            EventDispatcher.INSTANCE.dispatchEvent(new String(encoded, kotlin.text.Charsets.UTF_8),
                    host.getString(1301));
        } else {
            // Any Throwable from the fallback propagates out of accept, as its signature allows.
            fallback.run();
        }
    }

    public ToggleGate(AppContext appContext, Action action) {
        this.host = appContext;
        this.fallback = action;
    }
}
