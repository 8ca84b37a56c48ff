/*
 * Handler that forwards each message to a callback held only weakly, so queued messages do not
 * keep the callback reachable.
 */
package app.concurrent.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler<T extends Handler.Callback> extends Handler {

    public WeakReference<T> callbackRef;

    public WeakCallbackHandler(T callback, Looper looper) {
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback callback = callbackRef.get();
        // Once the callback has been collected, incoming messages are silently dropped.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
