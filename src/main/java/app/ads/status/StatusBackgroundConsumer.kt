package app.ads.status

import app.main.core.feature.log.LogFactory
import app.main.core.feature.res.ColorRes
import app.main.core.feature.res.binding.ContentAdBinding
import app.functional.ValueConsumer
import app.ad.model.AdStateResult
import guard.strings.TextDecoder

internal class StatusBackgroundConsumer(private val stage: UnlockRedPackPlusFragment) :
    ValueConsumer<AdStateResult> {
    override fun accept(state: AdStateResult) {
        LogFactory.secondStore()
            .log(TextDecoder.decode(byteArrayOf(), 215) + state)
        stage.onStatusClosed.accept(state.status)
        if (state.status.ordinal == 3) {
            val binding = stage.binding as ContentAdBinding
            binding.adContainer.setBackgroundResource(ColorRes.OpenColorWhite)
        }
    }
}
