// Stand-in for the ByteDance DP content SDK's widget factory: the news widgets the news page asks for, and the
// live-entrance callback type that app.live.widget.LiveEntranceController names.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    interface ILiveEntranceCallback {
    }
}
