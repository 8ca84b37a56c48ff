/*
 * Logs each ad state with a decoded prefix and label, forwards its status to the fragment's change
 * listener, then closes the fragment for some statuses.
 */
package app.ads.status

import app.boot.task.LogFactory
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer
import app.ad.model.AdStateResult
import app.util.text.codec.xor.bytes.StringDecoder

class StatusRouter(private val stage: UnlockRedPackPlusFragment) : ValueConsumer<AdStateResult<AdSlot>> {
    override fun accept(state: AdStateResult<AdSlot>) {
        val logger = LogFactory.logger()
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 192))
        // Each byte is XORed with the one before it, the first with a fixed key
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (132 xor bytes[0].toInt()).toByte()
        logger.log(builder.append(String(bytes, Charsets.UTF_8)).append(':').append(state).toString())
        // The listener is notified before any close, so it sees the status even when the fragment
        // is closed right after.
        stage.onStatusChanged.accept(state.status)
        val status = state.status
        // Ordinals 4, 6 and 7 close the fragment, and all others leave it open. Like the
        // listeners, this depends on the declaration order of AdStatus.
        when (status.ordinal) {
            4 -> UnlockRedPackPlusFragment.closeFragment(stage)
            6, 7 -> {
                UnlockRedPackPlusFragment.closeFragment(stage)
            }
            else -> {}
        }
    }
}
