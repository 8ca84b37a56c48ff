/*
 * Draws a GDT native ad as a full-screen splash and reports its lifecycle to the current ADParam.
 * One shared instance holds the inflated layout: attachView must run before showAd, which returns
 * early while rootLayout is null, then binds the ad data to the native container and listens for
 * exposure and clicks. finish reports success or failure, closes the param and detaches the
 * layout, resetting rootLayout to null so another splash can attach. SplashImageCallback drives
 * this sequence after the image loads, and SplashClickListener calls finish from the countdown
 * view.
 */
package renbezo.adapter.channel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.libAD.GDTnativeAD.GDTCountDownView;
import com.qq.e.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;

import java.util.ArrayList;

import renbezo.common.ad.base.AdContext;
import renbezo.common.ad.base.AdHostView;
import renbezo.platform.ui.view.util.helper.ObserverHub;

public class GdtSplashRenderer {
    /**
     * Assigned by the constructor, so any new instance replaces the one getInstance returns.
     */
    public static GdtSplashRenderer instance;
    /**
     * May be null; the exposure and click listeners then fall back to ADParam.splashTrack with
     * positionId.
     */
    public ADParam adParam;
    public ImageView landscapeImage;
    public GDTCountDownView countDownView;
    public String positionId;
    public ImageView portraitImage;
    public RelativeLayout splashBackground;
    /**
     * Set true by SplashImageCallback when the image arrives and cleared by finish.
     */
    public boolean showing;
    public boolean screenPortrait;
    public LinearLayout rootLayout;
    /**
     * Becomes true when GDT reports exposure; the countdown click passes it to finish as the
     * success flag, so closing before exposure counts as a failed open.
     */
    public boolean exposed;

    public GdtSplashRenderer() {
        this.adParam = null;
        this.showing = false;
        this.exposed = false;
        instance = this;
    }

    /**
     * The constructor assigns instance as a side effect, which is why the new object is not kept
     * in a local.
     */
    public static GdtSplashRenderer getInstance() {
        if (instance == null) {
            new GdtSplashRenderer();
        }
        return instance;
    }

    public final void showAd(NativeUnifiedADData nativeUnifiedADData, Bitmap bitmap) {
        // Without a prior attachView no views exist, so the call does nothing and the param
        // receives no result.
        if (this.rootLayout == null) {
            return;
        }
        this.countDownView.startCountDown();
        this.countDownView.bringToFront();
        StringBuilder sb = new StringBuilder();
        sb.append("GDTNativeRendererSplash  screenPortrait:");
        sb.append(this.screenPortrait);
        Log.i("ad-gdt", sb.toString());
        (this.screenPortrait ? this.portraitImage : this.landscapeImage).setImageBitmap(bitmap);
        // INVISIBLE hides the background placeholder while keeping its space in the layout.
        this.splashBackground.setVisibility(View.INVISIBLE);
        // Views in this list become ad click targets: the native container, both images and the
        // splash container.
        ArrayList<View> arrayList = new ArrayList<>();
        NativeAdContainer nativeAdContainer = (NativeAdContainer) this.rootLayout.findViewById(R.id.native_container);
        arrayList.add(nativeAdContainer);
        arrayList.add(this.portraitImage);
        arrayList.add(this.landscapeImage);
        arrayList.add((RelativeLayout) this.rootLayout.findViewById(R.id.rl_splash_container));
        if (this.adParam != null) {
            // onSelfShow is reported before binding, so it fires even if GDT never records an
            // exposure.
            this.adParam.onSelfShow();
        }
        nativeUnifiedADData.bindAdToView(AdContext.getInstance().getCurrentContext(), nativeAdContainer, null, arrayList);
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                GdtSplashRenderer.this.exposed = true;
                ADParam param = GdtSplashRenderer.this.adParam;
                if (param != null) {
                    param.onADShow();
                } else {
                    ADParam.splashTrack("gdt", ADParam.EVENTStatus.SHOW, GdtSplashRenderer.this.positionId);
                }
            }

            @Override
            public void onADError(AdError error) {
                ADParam param = GdtSplashRenderer.this.adParam;
                if (param != null) {
                    // The numeric error code is turned into a string to fit openFail's string
                    // arguments.
                    param.openFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADClicked() {
                ADParam param = GdtSplashRenderer.this.adParam;
                if (param != null) {
                    param.onClicked();
                } else {
                    ADParam.splashTrack("gdt", ADParam.EVENTStatus.CLICKED, GdtSplashRenderer.this.positionId);
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * Inflates the same vertical layout in either orientation and attaches it through the host
     * view when one is given, otherwise directly onto the activity as a full-screen overlay.
     */
    public final void attachView(Activity activity, AdHostView adHostView) {
        this.screenPortrait = ObserverHub.isScreenPortrait(activity);
        this.rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.gdt_native_rendere_splash_vertical, null);
        if (adHostView != null) {
            adHostView.addADView(this.rootLayout, "splash");
        } else {
            activity.addContentView(this.rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.splashBackground = (RelativeLayout) this.rootLayout.findViewById(R.id.tt_native_splash_bg);
        this.countDownView = (GDTCountDownView) this.rootLayout.findViewById(R.id.countDownView);
        this.landscapeImage = (ImageView) this.rootLayout.findViewById(R.id.img_landscape_big);
        this.portraitImage = (ImageView) this.rootLayout.findViewById(R.id.img_vertical_big);
        // The listener adds no behaviour; closing from this view comes from the click listener set
        // next.
        this.countDownView.setCountDownTimerListener(new GDTCountDownView.CountDownTimerListener() {
        });
        this.countDownView.setOnClickListener(new SplashClickListener(this));
    }

    /**
     * Static, taking the renderer explicitly. With show true the param gets openSuccess and
     * exposed is reset; with false it gets openFail with empty code and message. The param is
     * closed only when present, but the layout is always detached and rootLayout nulled, which
     * lets attachView run again.
     */
    public static void finish(GdtSplashRenderer gdtSplashRenderer, boolean show) {
        if (gdtSplashRenderer.adParam != null) {
            if (show) {
                gdtSplashRenderer.adParam.openSuccess();
                gdtSplashRenderer.exposed = false;
            } else {
                gdtSplashRenderer.adParam.openFail("", "");
            }
            gdtSplashRenderer.adParam.setStatusClosed();
        }
        gdtSplashRenderer.showing = false;
        ObserverHub.removeFromParent(gdtSplashRenderer.rootLayout);
        gdtSplashRenderer.rootLayout = null;
    }
}
