/*
 * Consumes values as AdStatus; a null value returns early, ordinal 3 logs an error through
 * EventDispatcher, and ordinals 6 and 7 invoke callback.
 */
package ads.ui.actions

import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import strings.codec.StringDecoder

class AdStatusListener<T>(
  @JvmField val callback: () -> Unit
) : ValueConsumer<Any?> {

  override fun accept(value: Any?) {
    // A non-null value that is not an AdStatus throws at this cast instead of returning.
    val status = value as AdStatus? ?: return
    // AdStatus entries are matched by their ordinal
    when (status.ordinal) {
      3 -> {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 18))
      }

      6, 7 -> {
        callback()
      }

      else -> {}
    }
  }
}
