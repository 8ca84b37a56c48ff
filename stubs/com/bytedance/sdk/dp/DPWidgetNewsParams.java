// Stand-in for the ByteDance DP content SDK's news widget parameters: the members the news page sets.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public boolean allowDetailShowLock;
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
