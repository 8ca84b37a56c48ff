// Stand-in for the ByteDance DP content SDK's entry point: init records the config and reports success to
// its listener; no content is served (the factory's news widgets are blank fragments).
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class DPSdk {
    private static volatile boolean started;

    public static void init(Context context, String configName, DPSdkConfig config) {
        started = true;
        if (config != null && config.initListener != null) config.initListener.onInitComplete(true);
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
                return Fragment::new;
            }

            @Override
            public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
                return Fragment::new;
            }
        };
    }
}
