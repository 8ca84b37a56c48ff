/*
 * Holds per-placement state for GDT banner ads, with containers, interstitials and load flags
 * keyed by ADParam id in SparseArrays. close tears down the container for one id, destroys the
 * banner view and marks the param closed.
 */
package renbezo.adapter.channel;

import android.util.SparseArray;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.vimedia.ad.common.ADParam;

import renbezo.platform.ui.view.util.helper.ObserverHub;

public class BannerAdHolder {
    public UnifiedBannerView bannerView;
    public SparseArray<UnifiedInterstitialAD> interstitials = new SparseArray<>();
    public SparseArray<Boolean> loadedFlags = new SparseArray<>();
    public boolean active = true;
    public SparseArray<FrameLayout> containers = new SparseArray<>();

    public void close(ADParam adParam) {
        this.active = false;
        ObserverHub.removeFromParent(this.containers.get(adParam.getId()));
        this.containers.remove(adParam.getId());
        // bannerView is a single field rather than keyed by id, so closing any id destroys it.
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        adParam.setStatusClosed();
    }
}
