/*
 * Bridges Baidu splash SDK callbacks to splash tracking and to the shared close handler. Each
 * event logs, then reports a "baidu" splash event tagged with positionId through
 * ADParam.splashTrack. Dismissal, load failure and landing-page close all end by calling
 * closeSplash on the CloseClickListener, while presenting only reveals its splash container.
 */
package renbezo.adapter.channel;

import android.util.Log;
import android.view.View;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.libAD.adapter.BaiduAdapter;
import com.vimedia.ad.common.ADParam;

import renbezo.tools.text.format.TextBuilderUtil;

public class BaiduSplashListener implements SplashInteractionListener {
    /**
     * Its splashContainer is dereferenced without a null check in onAdPresent, so it must exist
     * before the SDK presents the ad.
     */
    public final CloseClickListener renderer;
    public final String positionId;

    public BaiduSplashListener(CloseClickListener closeClickListener, String positionId) {
        this.renderer = closeClickListener;
        this.positionId = positionId;
    }

    @Override
    public void onAdPresent() {
        Log.i(BaiduAdapter.TAG, "onAdPresent");
        this.renderer.splashContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdDismissed() {
        Log.i(BaiduAdapter.TAG, "onAdDismissed");
        // SHOW is reported only here and in onLpClosed, paired with CLOSE, so a dismissed splash
        // counts as both shown and closed; onAdPresent records no show.
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.SHOW, this.positionId);
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.CLOSE, this.positionId);
        this.renderer.closeSplash();
    }

    @Override
    public void onAdFailed(String arg0) {
        TextBuilderUtil.logJoined("baidu加载失败:", arg0, BaiduAdapter.TAG);
        // A failed load reports LOADFAIL and still calls closeSplash, so the caller's close path
        // runs whether or not an ad appeared.
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.LOADFAIL, this.positionId);
        this.renderer.closeSplash();
    }

    @Override
    public void onADLoaded() {
        Log.i(BaiduAdapter.TAG, "onADLoaded");
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.LOADSUCC, this.positionId);
    }

    @Override
    public void onLpClosed() {
        Log.i(BaiduAdapter.TAG, "lp页面关闭");
        // Same SHOW then CLOSE pair as onAdDismissed, so leaving the landing page ends the splash
        // the same way.
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.SHOW, this.positionId);
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.CLOSE, this.positionId);
        this.renderer.closeSplash();
    }

    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onAdClick() {
        Log.i(BaiduAdapter.TAG, "onAdClick");
        ADParam.splashTrack("baidu", ADParam.EVENTStatus.CLICKED, this.positionId);
    }
}
