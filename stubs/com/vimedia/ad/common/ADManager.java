// Stand-in for the VIMedia ad SDK's ADManager: loadAD fills a blank ad and, on the main thread, calls the
// listener the app set with load success and then load finish, as the SDK does.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;

import com.vimedia.core.kinetic.jni.ADNative;

public class ADManager {

    public interface ADListener {
        void onLoadSuccess(ADParam param);

        void onLoadFinish(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();
    private ADListener listener;
    private int nextId = 1;

    public static ADManager getInstance() { return INSTANCE; }

    public void setADListener(ADListener listener) { this.listener = listener; }

    public int loadAD(String positionName) { return loadAD(positionName, 0, 0); }

    public synchronized int loadAD(String positionName, int timeoutMillis, int priority) {
        if (positionName == null || positionName.isEmpty()) return -1;
        final int id = nextId++;
        final ADParam param = new ADParam(id, positionName, ADNative.getStrategyName(positionName));
        new Handler(Looper.getMainLooper()).post(() -> {
            ADListener l = listener;
            if (l != null) {
                param.setStatusLoadSuccess();
                l.onLoadSuccess(param);
                l.onLoadFinish(param);
            }
        });
        return id;
    }
}
