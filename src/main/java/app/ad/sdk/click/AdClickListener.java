/*
 * Click handler for an ad slot: it opens NewsDetailActivity with the slot's page URL and label,
 * then reports onLoad to the slot's current lifecycle listener.
 */
package app.ad.sdk.click;

import android.view.View;

import app.transition.model.PageInfo;
import app.transition.model.PageLifecycleListener;
import news.detail.NewsDetailActivity;

public final class AdClickListener implements View.OnClickListener {
    public final AdUtils.AdSlot owner;

    @Override
    public final void onClick(View view) {
        AdUtils.AdSlot owner = this.owner;
        PageInfo pageInfo = owner.pageInfo;
        String url = pageInfo.getUrl();
        String label = pageInfo.getLabel();
        // A null URL or label becomes an empty string; the AdConsentCallback later receives a
        // Boolean and reports onAttach for the same slot.
        NewsDetailActivity.Companion.startActivity(owner.context, url == null ? "" : url, label != null ? label : "", 1, new AdConsentCallback(owner));
        PageLifecycleListener listener = (PageLifecycleListener) owner.listenerHolder.getValue();
        if (listener != null) {
            listener.onLoad(owner.context, owner.pageInfo);
        }
    }

    public AdClickListener(AdUtils.AdSlot owner) {
        this.owner = owner;
    }
}
