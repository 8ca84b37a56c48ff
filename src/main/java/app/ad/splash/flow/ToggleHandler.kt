/*
 * Logs each ad state result and, only when the status ordinal is 2, asks SplashAdController
 * whether an ad exists for tag. It then posts that answer, wrapped in a TaggedValue, to the
 * provider's readyFlag.
 */
package app.ad.splash.flow

import app.ad.model.AdStateResult
import ads.splash.SplashAdController
import app.boot.task.StringKeys
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.text.decode.StringDecoder
import runtime.text.Charsets

class ToggleHandler<T>(
    val provider: AuthViewModel,
    val tag: String
) : ValueConsumer<AdStateResult<*>> {

    override fun accept(value: AdStateResult<*>) {
        val bytes = byteArrayOf()
        // Undoes the chained XOR over the label bytes in place
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is combined with the fixed key 160 instead. The
        // size check keeps a zero-length array from failing here.
        if (bytes.isNotEmpty()) bytes[0] = (160 xor bytes[0].toInt()).toByte()
        StringKeys.secondStore.log("${AuthViewModel.logPrefix} " + String(bytes, Charsets.DEFAULT) + value)
        if (value.status.ordinal == 2) {
            // The answer from hasAd is read again for each matching result, so readyFlag reflects
            // the controller's state at that moment.
            val enabled = SplashAdController.instance.hasAd(tag)
            provider.readyFlag
                .postValue(TaggedValue(0, StringDecoder.decode(byteArrayOf(), 198), enabled))
        }
    }
}
