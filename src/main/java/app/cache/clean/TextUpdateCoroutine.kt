/*
 * Invoking it picks a random number, builds a message around it and embeds that message in a
 * template. It then writes a hint, plus a body with the message highlighted, into the host's
 * cachedScope.
 */
package app.cache.clean

import android.graphics.Color
import app.common.util.text.span.style.SpanHelper
import app.strings.builder.ByteTextSource
import app.strings.codec.bytes.ByteDecoder
import decoders.TextDecoder

/**
 * 文本更新协程。
 *
 * 把 1 到 10 的随机数拼入文案，更新提示和正文，并高亮其中的随机数部分。
 */
class TextUpdateCoroutine(private val host: UninstallPopupTask) {

    operator fun invoke() {
        // The range is inclusive, so both 1 and 10 can be drawn.
        val randomNum = (1..10).random()
        val message = ByteTextSource.TextBuilderUtil.decodeFrom(byteArrayOf(),100, StringBuilder().append(randomNum))
        val builder = StringBuilder()
        ByteTextSource.TextBuilderUtil.appendDecoded(byteArrayOf(),109, builder, message)
        // The template is built from builder, which already holds message, so the highlight below
        // can find it.
        val templateText = ByteTextSource.TextBuilderUtil.decodeFrom(byteArrayOf(),251, builder)

        host.cachedScope.hint = ByteDecoder.StringDecoder.decode(byteArrayOf(),182)
        // 正文中高亮 message 部分
        host.cachedScope.body = SpanHelper.highlight(
            templateText, arrayOf(message),
            Color.parseColor(TextDecoder.Codec.decode(byteArrayOf(),36)),
        )
    }
}
