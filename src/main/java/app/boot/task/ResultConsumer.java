package app.boot.task;

import java.util.Objects;

import app.log.Log;
import app.proxy.cache.EventDispatcher;
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo;

public final class ResultConsumer implements o0o0O0oo {
    public final AppContext holder;
    public final Runnable onSuccess;
    @Override public final void accept(Object obj) {
        final AppContext holder = this.holder;
        final Runnable onSuccess = this.onSuccess;
        final Boolean loaded = (Boolean) obj;
        Objects.requireNonNull(holder);
        if (loaded != true) {
            final Log.Channel log = StringKeys.getDefaultStore();
            final byte[] decodedError = {};
            for (int i = 33; i >= 1; i--) {
                decodedError[i] = (byte) (decodedError[i] ^ decodedError[i - 1]);
            }
            decodedError[0] = (byte) ((byte) 12 ^ decodedError[0]);
            log.error(new String(decodedError, oo000Oo.Oo00oOo.o00Oo.o00Oo));
            final byte[] recordData = {};
            for (int i = 17; i >= 1; i--) {
                recordData[i] = (byte) (recordData[i] ^ recordData[i - 1]);
            }
            recordData[0] = (byte) ((byte) 120 ^ recordData[0]);
            EventDispatcher.dispatchEvent(new String(recordData, oo000Oo.Oo00oOo.o00Oo.o00Oo), holder.buildEventArgs(2));
            return;
        }
        onSuccess.run();
    }
    public ResultConsumer(AppContext appContext, Runnable runnable) {
        this.holder = appContext;
        this.onSuccess = runnable;
    }
}
