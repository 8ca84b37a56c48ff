/*
 * Boolean callback that AdClickListener hands to NewsDetailActivity: it logs the flag and notifies
 * the slot's listener with onAttach, whatever the flag is.
 */
package app.ad.sdk.click;

import logging.LogUtil;
import permission.LogTag;
import app.transition.model.PageLifecycleListener;
import app.functional.ValueConsumer;
import support.text.TextDecoder;

public final class AdConsentCallback implements ValueConsumer<Boolean> {
    public final AdUtils.AdSlot owner;

    @Override
    public final void accept(Boolean consent) {
        AdUtils.AdSlot owner = this.owner;
        LogTag.INSTANCE.info(TextDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 165) + consent, null);
        // The listener is read when the callback fires, so one swapped in after the click is
        // notified; null skips it.
        PageLifecycleListener value = (PageLifecycleListener) owner.listenerHolder.getValue();
        if (value != null) {
            value.onAttach(owner.context, owner.pageInfo);
        }
    }

    public AdConsentCallback(AdUtils.AdSlot owner) {
        this.owner = owner;
    }
}
