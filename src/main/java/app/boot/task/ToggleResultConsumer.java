package app.boot.task;

import java.util.Objects;

import app.log.Log;
import app.proxy.cache.EventDispatcher;
import o0O000O.o00Oo.o00Oo.oO0Ooo.o00Oo;
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo;

public final class ToggleResultConsumer implements o0o0O0oo {
    public final AppContext holder;
    public final o00Oo onSuccess;
    public ToggleResultConsumer(AppContext appContext, o00Oo action) {
        this.holder = appContext;
        this.onSuccess = action;
    }
    @Override public final void accept(Object obj) throws Throwable {
        final AppContext holder = this.holder;
        final o00Oo onSuccess = this.onSuccess;
        final Boolean loaded = (Boolean) obj;
        Objects.requireNonNull(holder);
        final SafeReporter reporter = SafeReporter.DEFAULT;
        final boolean enabled = loaded;
        try {
        SafeReporter.instance.setEnabled(enabled);
        } catch (Exception e) { Log.error(e, ""); }
        if (loaded != true) {
            final AppRegistry registry = AppRegistry.instance;
            final Log.Channel log = StringKeys.getDefaultStore();
            final byte[] decodedError = {};
            for (int i = 13; i >= 1; i--) {
                decodedError[i] = (byte) (decodedError[i] ^ decodedError[i - 1]);
            }
            decodedError[0] = (byte) ((byte) 242 ^ decodedError[0]);
            log.warn(new String(decodedError, oo000Oo.Oo00oOo.o00Oo.o00Oo));
            final byte[] recordData = {};
            for (int i = 17; i >= 1; i--) {
                recordData[i] = (byte) (recordData[i] ^ recordData[i - 1]);
            }
            recordData[0] = (byte) ((byte) 120 ^ recordData[0]);
            EventDispatcher.dispatchEvent(new String(recordData, oo000Oo.Oo00oOo.o00Oo.o00Oo), holder.buildEventArgs(3));
        }
        final Log.Channel log = StringKeys.getDefaultStore();
        final byte[] detail = {};
        for (int i = 20; i >= 1; i--) {
            detail[i] = (byte) (detail[i] ^ detail[i - 1]);
        }
        detail[0] ^= (byte) 207;
        log.info(new String(detail, oo000Oo.Oo00oOo.o00Oo.o00Oo));
        onSuccess.run();
    }
}
