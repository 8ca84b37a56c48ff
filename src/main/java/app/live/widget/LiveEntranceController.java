/*
 * Declares what a live-stream entrance widget must provide. It builds entrance, icon and holder
 * views, binds streamer data into them and toggles their visibility. It exposes live status and
 * viewer-count streams for a given container view. SDK configuration comes through LiveConfig, and
 * callbacks through ILiveEntranceCallback.
 */
package app.live.widget;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public interface LiveEntranceController {
    LiveEntranceHolder createView(Context context, String nickname, String avatar);

    void attachView(View container);

    void setListener(LiveStateListener listener);

    void releaseView(View container);

    /**
     * Returns raw LiveData with no type argument, so observers must cast emitted values
     * themselves.
     */
    LiveData observeLiveStatus(View container);

    LiveData observeLiveCount(View container);

    void setViewVisibility(View container, boolean visible);

    boolean isLiveEnabled();

    /**
     * 创建直播入口 View
     *
     * @param context        Context 信息
     * @param scene          场景
     * @param w              直播入口宽度
     * @param h              直播入口高度
     * @param diffusePadding 内边距
     * @return 直播入口 View
     */
    View createLiveEntrance(Context context,String scene, int w, int h, int diffusePadding);

    /**
     * createLiveEntrance takes no streamer data, so nickname, avatar and state flags reach an
     * entrance view only through this call.
     */
    void bindEntranceData(View entranceView, String nickname, String avatar, String ltType, String lt,
            boolean isLiving, boolean isBottomBoxShow, boolean isVip);

    View createIconView(Context context,int w, int h);

    /**
     * 设置初始配置
     */
    void initConfig(DPSdkConfig.LiveConfig liveConfig, Context context);

    // 注册回调
    void registerCallback(Context context, IDPWidgetFactory.ILiveEntranceCallback callback);
}
