// Stand-in for the ByteDance DP content SDK's widget factory: only the live-entrance callback type that
// app.live.widget.LiveEntranceController names.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    interface ILiveEntranceCallback {
    }
}
