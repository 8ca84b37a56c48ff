/*
 * Tracks GDT native and express ad views per ADParam id and binds native ad data into an existing
 * layout. bindNativeAd moves a layout's children into a fresh NativeAdContainer, gathers click
 * targets, adds layout listeners chosen by openType and subStyle, then binds the data and, for one
 * pattern type, a muted video. closeNative and closeExpress remove the stored view for one id and
 * mark the param closed.
 */
package renbezo.adapter.channel;

import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.GifBorderView;

import java.util.List;

import renbezo.common.ad.base.AdContext;
import renbezo.common.ad.data.ExpressAdView;
import renbezo.common.ad.data.OnlineConfig;
import renbezo.platform.ui.view.util.helper.ObserverHub;
import pl.droidsonroids.gif.GifImageView;

public class NativeAdManager {
    public SparseArray<NativeAdContainer> containers;
    public SparseArray<OnlineConfig> nativeHolders;
    public boolean open;
    public float scale;
    public SparseArray<ExpressAdView> expressViews;
    public int selectedId;

    public NativeAdManager() {
        this.nativeHolders = new SparseArray<>();
        this.scale = 1.0f;
        this.open = true;
        this.containers = new SparseArray<>();
        this.expressViews = new SparseArray<>();
        this.selectedId = -1;
    }

    public void closeNative(ADParam adParam) {
        adParam.setStatusClosed();
        // The id is removed even when no container was stored; SparseArray.remove on a missing key
        // does nothing, so repeated calls only repeat the status change.
        if (this.containers.get(adParam.getId()) != null) {
            ObserverHub.removeFromParent(this.containers.get(adParam.getId()));
        }
        this.containers.remove(adParam.getId());
        this.open = false;
    }

    /**
     * Unlike closeNative, this leaves open unchanged and passes the stored view to
     * removeFromParent without a null check.
     */
    public void closeExpress(ADParam adParam) {
        ObserverHub.removeFromParent(this.expressViews.get(adParam.getId()));
        this.expressViews.remove(adParam.getId());
        adParam.setStatusClosed();
    }

    /**
     * Static, taking the manager explicitly. The new container copies the group's current width
     * and height, so the group must already have layout params; list is refilled with the views
     * GDT should treat as click targets.
     */
    public static void bindNativeAd(NativeAdManager nativeAdManager, ViewGroup viewGroup, List<View> list, NativeUnifiedADData nativeUnifiedADData, ADParam adParam, OnlineConfig onlineConfig2) {
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        NativeAdContainer nativeAdContainer = new NativeAdContainer(AdContext.getInstance().context);
        nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        // The caller's list is reused, so any earlier contents are dropped.
        list.clear();
        // Move every child into the ad container; removing shifts the rest down to index 0
        int i = 0;
        while (viewGroup.getChildCount() > 0) {
            View childAt = viewGroup.getChildAt(0);
            ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
            viewGroup.removeView(childAt);
            nativeAdContainer.addView(childAt, i, layoutParams2);
            // GIF views and views that already handle clicks are left out, keeping their own
            // behaviour instead of becoming ad click targets.
            if (!(childAt instanceof GifBorderView) && !(childAt instanceof GifImageView) && !childAt.isClickable()) {
                list.add(childAt);
            }
            i++;
        }
        // The group now has the container as its only child, holding the whole original layout.
        viewGroup.addView(nativeAdContainer);
        nativeUnifiedADData.setNativeAdEventListener(new NativeAdListener(nativeAdManager, adParam, nativeUnifiedADData, onlineConfig2));
        StringBuilder sb = new StringBuilder("substyle = ");
        sb.append(adParam.getValue("subStyle"));
        Log.i("ad-gdt", sb.toString());
        // Each matching pair attaches one layout listener: msg with subStyle 3 adds AppConfig, msg
        // with subStyle 2 adds NfAdTmplMediaVBinding, and plaque adds WithdrawCashBinding whatever
        // its subStyle.
        if (adParam.getValue("openType").equals("msg") && adParam.getValue("subStyle").equals("3")) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AppConfig(nativeAdContainer, adParam));
        }
        if (adParam.getValue("openType").equals("msg") && adParam.getValue("subStyle").equals("2")) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new NfAdTmplMediaVBinding(nativeAdContainer));
        }
        if (adParam.getValue("openType").equals("plaque")) {
            nativeAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new WithdrawCashBinding(nativeAdContainer));
        }
        // Binding runs after the children moved, so the click list refers to views now inside the
        // container.
        nativeUnifiedADData.bindAdToView(viewGroup.getContext(), nativeAdContainer, null, list);
        int adPatternType = nativeUnifiedADData.getAdPatternType();
        if (adPatternType == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(true);
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(1);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            VideoOption build = builder.build();
            NavigationService mediaListener = new NavigationService(adParam, onlineConfig2);
            // onlineConfig2.mediaView must be a ViewGroup whose first child is a MediaView, or
            // these casts fail.
            MediaView mediaView2 = (MediaView) ((ViewGroup) onlineConfig2.mediaView).getChildAt(0);
            nativeUnifiedADData.bindMediaView(mediaView2, build, mediaListener);
            // Playback starts at once, muted in both autoplay and detail page as set above.
            nativeUnifiedADData.startVideo();
        }
    }

    /**
     * Recursively adds every leaf view and every empty ViewGroup to list, skipping any whose id
     * equals the img_close resource id; non-empty groups are not added themselves, only their
     * descendants. If no img_close id exists, getIdentifier returns 0, so only views with id 0 are
     * skipped.
     */
    public final void collectClickables(List<View> list, ViewGroup viewGroup) {
        Resources resources = AdContext.getInstance().context.getResources();
        int identifier = resources.getIdentifier("img_close", "id", AdContext.getInstance().context.getPackageName());
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(i);
                if (viewGroup2.getChildCount() > 0) {
                    collectClickables(list, viewGroup2);
                } else {
                    if (viewGroup.getChildAt(i).getId() != identifier) {
                        list.add(viewGroup2);
                    }
                }
            } else {
                if (viewGroup.getChildAt(i).getId() != identifier) {
                    list.add(viewGroup.getChildAt(i));
                }
            }
        }
    }

    public final int dpToPx(float f) {
        // Adding 0.5 before truncation rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28px.
        return (int) ((f * AdContext.getInstance().context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
