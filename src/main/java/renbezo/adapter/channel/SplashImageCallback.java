/*
 * Starts the GDT native splash once its image is downloaded. It hands the ad data and param to the
 * shared renderer, then attaches and shows it unless a splash layout is already present, in which
 * case the new param fails and is closed. A failed download fails the param without touching the
 * renderer.
 */
package renbezo.adapter.channel;

import android.graphics.Bitmap;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.vimedia.ad.common.ADParam;

import renbezo.common.ad.base.AdHostView;
import renbezo.common.ad.data.OnlineConfig;
import renbezo.common.util.image.loader.callback.ImageLoadCallback;

public class SplashImageCallback implements ImageLoadCallback {
    public final AdHostView host;
    public final OnlineConfig adHolder;
    public final ADParam adParam;

    public SplashImageCallback(AdHostView host, OnlineConfig adHolder, ADParam adParam) {
        this.host = host;
        this.adHolder = adHolder;
        this.adParam = adParam;
    }

    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        GdtSplashRenderer renderer = GdtSplashRenderer.getInstance();
        // The holder's data must be NativeUnifiedADData, or the cast fails.
        NativeUnifiedADData data = (NativeUnifiedADData) this.adHolder.data;
        // showing and adParam are set before the check, so the rejected case also replaces the
        // renderer's current adParam.
        renderer.showing = true;
        renderer.adParam = this.adParam;
        if (renderer.rootLayout != null) {
            this.adParam.openFail("", "Native splash already opened");
            this.adParam.setStatusClosed();
        } else {
            renderer.attachView(this.host.getActivity(), this.host);
            renderer.showAd(data, bitmap);
        }
    }

    @Override
    public void onImageLoadFailed(String url, String reason) {
        this.adParam.openFail("", "Picture load failed:" + reason);
    }
}
