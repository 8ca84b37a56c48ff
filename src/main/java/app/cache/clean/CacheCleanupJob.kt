/*
 * Sums the sizes of the listed apps whose cache deletion succeeded, then shows that total as a
 * colour-highlighted message in the view's body and footer.
 */
package app.cache.clean

import android.graphics.Color
import app.network.SizeFormatter
import app.network.SpanUtil
import app.text.builder.TextBuilderUtil
import app.text.codec.core.impl.StringDecoder
import strings.table.StringTable

// Deletes the cached data of the listed apps and shows the total freed size.
internal suspend fun CameraPresenter.cleanCache() {
    var totalBytes = 0L
    // A null list skips the loop, so the total stays 0, and only apps whose delete call returns
    // true add their size.
    installedApps()?.forEach { app ->
        if (SizeFormatter.delete(app.version)) totalBytes += app.size
    }
    pending.set(null)

    val formatted = SizeFormatter.format(totalBytes)
    val builder = StringBuilder()
    // Both calls write into the same builder, so the formatted size sits inside the text that the
    // second call returns.
    TextBuilderUtil.appendDecodedString(byteArrayOf(), 93, builder, formatted)
    val tpl = TextBuilderUtil.appendDecodedAndBuild(byteArrayOf(), 139, builder)
    view().setFooter(StringTable.decode(byteArrayOf(), 209))
    // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour it
    // recognises.
    val html = SpanUtil.colorize(tpl, arrayOf(formatted), Color.parseColor(StringDecoder.decode(byteArrayOf(), 103)))
    view().setBody(html)
}
