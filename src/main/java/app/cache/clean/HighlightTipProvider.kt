/*
 * Builds a tip entry for a scene presenter and, when availability is checked, rewrites its
 * description from an ad refresh handler's failure count. createScope fills a TextRecord with
 * fixed decoded fields and position 25. checkAvailability looks the handler up through
 * EventDispatcher and, only when it is an AdRefreshScheduler, puts the count text into the cached
 * scope's description, coloured and bold. The entry has no binder and a fixed popup image.
 */
package app.cache.clean

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.ads.fragment.loader.AdRefreshScheduler
import app.ads.guard.EventDispatcher
import app.cache.disk.NewsPopupIds
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.TextRecord
import app.common.codec.bytes.impl.ByteDecoder
import app.common.text.util.TextHelper
import app.launch2.ActionNames
import app.module.registry.ScenePresenter
import util.strings.StringDecoder

class HighlightTipProvider : ScenePresenter() {
    /**
     * The record is made with type value 9 and a false final flag, and position is set after
     * construction because it is not a constructor argument.
     */
    override fun createScope(): TextRecord {
        val record = TextRecord(
            9, 
            StringDecoder.decode(byteArrayOf(), 239),
            "",
            "",
            StringDecoder.decode(byteArrayOf(), 100),
            ByteDecoder.decode(byteArrayOf(), 143), 
            StringDecoder.decode(byteArrayOf(), 143), 
            "",
            "",
            false
        )
        record.position = 25
        return record
    }

    /**
     * Returns true on every path, so the tip is always offered; when the handler is missing or of
     * another type, the cached description is left as it was.
     */
    override suspend fun checkAvailability(initialScope: Any?): Boolean {
        val handler = EventDispatcher.getInstance().findHandler(ActionNames.modeName)
        if (handler is AdRefreshScheduler) {
            // One is taken off the stored count, so a failureCount of 3 shows 2 and a count of 0
            // shows -1.
            val count = (handler.failureCount - 1)
            val s2 = TextHelper.appendDecoded(byteArrayOf(), 28, StringBuilder().append(count))
            val record = cachedScope
            val description = StringDecoder.decode(byteArrayOf(), 217) + s2
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 125)) 
            val highlights = arrayOf(s2)
            val highlighter = SpannableString(description)
            if(color != 0) {
                for(token in highlights) {
                    // indexOf finds the first match, so if the count text also occurs inside the
                    // decoded prefix, that earlier copy is styled instead of the appended one.
                    val i = description.indexOf(token)
                    if(i >= 0) {
                        // Both spans cover the same range with exclusive bounds, so text inserted
                        // at either edge stays unstyled.
                        highlighter.setSpan(
                            ForegroundColorSpan(color),
                            i, i+token.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        highlighter.setSpan(
                            StyleSpan(Typeface.BOLD),
                            i, i+token.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else break
                }
            }
            val newDescription = highlighter
            // The spannable is stored even when the colour parsed to 0 and no spans were added.
            record.description = newDescription
        }
        return true
    }

    override val binder: ItemGroup? get() {
        return null
    }

    override val iconResId: Int get() {
        return NewsPopupIds.img_pop_phone_screen
    }
}
