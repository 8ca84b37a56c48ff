/*
 * Logs each ad state and forwards its status to the fragment's close listener. For ordinal 3 it
 * also sets the ad container background to the OpenColorWhite color resource, so the fragment's
 * binding must be an UnlockRedPackPlusBinding or the cast fails.
 */
package app.ads.status

import app.boot.task.LogFactory
import cn.wvandroidutq.hdyctsalloy.R.color as ColorRes
import app.ads.core.unlock.ui.databinding.UnlockRedPackPlusBinding as ContentAdBinding
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import app.ad.model.AdStateResult
import guard.strings.TextDecoder

internal class StatusBackgroundConsumer(private val stage: UnlockRedPackPlusFragment) :
    ValueConsumer<AdStateResult<AdSlot>> {
    override fun accept(state: AdStateResult<AdSlot>) {
        LogFactory.logger()
            .log(TextDecoder.decode(byteArrayOf(), 215) + state)
        stage.onStatusClosed.accept(state.status)
        if (state.status.ordinal == 3) {
            val binding = stage.binding as ContentAdBinding
            binding.adContainer.setBackgroundResource(ColorRes.OpenColorWhite)
        }
    }
}
