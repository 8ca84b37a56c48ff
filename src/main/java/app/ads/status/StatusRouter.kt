package app.ads.status

import app.main.core.feature.log.LogFactory
import app.functional.ValueConsumer
import app.ad.model.AdStateResult
import app.util.text.codec.xor.bytes.StringDecoder

class StatusRouter(private val stage: UnlockRedPackPlusFragment) : ValueConsumer<AdStateResult> {
    override fun accept(state: AdStateResult) {
        val logger = LogFactory.secondStore()
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 192))
        // Each byte is XORed with the one before it, the first with a fixed key
        val bytes = byteArrayOf()
        for (index in 6 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (132 xor bytes[0].toInt()).toByte()
        logger.log(builder.append(String(bytes, Charsets.UTF_8)).append(':').append(state).toString())
        stage.onStatusChanged.accept(state.status)
        val status = state.status
        when (status.ordinal) {
            4 -> stage.closeFragment()
            6, 7 -> {
                stage.closeFragment()
            }
            else -> {}
        }
    }
}
