// Stand-in for the Baidu content (CPU) SDK's NativeCPUManager. No content server can be reached: a load
// hands the listener, on the main thread as the SDK does, the items that `source` gives for the request
// (none unless a caller sets a source), or the source's error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    /** Where the stand-in takes its content from. */
    public interface ContentSource {
        List<IBasicCPUData> load(String appSid, CPUAdRequest request, int page, int count) throws Exception;
    }

    public static volatile ContentSource source;

    private final String appSid;
    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void loadAd(int page, int channelId, boolean refresh) {
        ContentSource current = source;
        List<IBasicCPUData> items = new ArrayList<>();
        String error = null;
        if (current != null) {
            try {
                List<IBasicCPUData> loaded = current.load(appSid, request, page, channelId);
                if (loaded != null) items.addAll(loaded);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
        }
        final String message = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (message != null) listener.onAdError(message, 1);
            else listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int reason, String feedbackId);

        void onLpCustomEventCallBack(HashMap<String, Object> extras);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
