/*
 * Turns a text reply into an IndexRange. A null or empty reply gives startIndex -1. Any other
 * reply gives startIndex 0, plus an endIndex taken from the second number of a positions section
 * when that section is present. parseRange scans for three decoded markers, and the number between
 * the first two is only logged and checked. Parse errors are logged instead of thrown, so the
 * caller always gets a range back.
 */
package app.permission

import android.util.Log
import app.core.builders.codec.BuilderAppender
import app.core.strings.codec.impl.StringDecoder
import app.scenes.model.IndexRange
import common.utils.helpers.io.Closeables
import strings.guard.StringCipher

object ResultParser {
    @JvmStatic
    fun parseRange(name: String, str: String?): IndexRange {
        val range = IndexRange(name, "")
        if (str.isNullOrEmpty()) {
            range.startIndex = -1
        } else {
            range.startIndex = 0
            // A match at index 0 counts as absent, because only positive indexes pass the checks
            // below. For example, a marker found at 5 makes the number start at 15.
            var numberStart = str.indexOf(StringDecoder.decode(byteArrayOf(), 244), ignoreCase = true)
            if (numberStart > 0) {
                // move past the matched marker
                numberStart = 10 + numberStart
            }
            val numberEnd = str.indexOf(StringDecoder.decode(byteArrayOf(), 240), ignoreCase = true)
            // The end marker is searched from the start of the text, so the number is read only
            // when that marker lies after the advanced start position.
            if (numberStart > 0 && numberEnd > 0 && numberStart < numberEnd) {
                val substring = str.substring(numberStart, numberEnd)
                Log.i(StringDecoder.decode(byteArrayOf(), 101), StringCipher.decode(byteArrayOf(), 136) + substring)
                try {
                    // Only a parse failure has an effect here: an error log that carries the
                    // substring.
                    Integer.parseInt(substring)
                } catch (e: Exception) {
                    val TAG2 = StringDecoder.decode(byteArrayOf(), 50)
                    val builder = StringBuilder()
                    BuilderAppender.appendDecoded(byteArrayOf(), 142, builder, substring)
                    Log.e(TAG2, builder.append(StringDecoder.decode(byteArrayOf(), 190)).toString())
                }
            }
            // Unlike the two markers above, this one is matched case-sensitively.
            var positionsStart = str.indexOf(StringDecoder.decode(byteArrayOf(), 209))
            if (positionsStart > 0) {
                // move past the matched marker
                positionsStart += 8
                // The closing marker is searched only after the section start. When it is missing,
                // the section is taken as empty and the parsing below falls into the error log.
                val positionsEnd = str.indexOf(StringCipher.decode(byteArrayOf(), 57), positionsStart)
                val substring2 = if (positionsEnd < 0) "" else str.substring(positionsStart, positionsEnd)
                val values = substring2.split(*arrayOf<String>())
                try {
                    // Four values are expected, and only the second sets endIndex. It is assigned
                    // before the third and fourth are parsed, so it keeps its value even if a
                    // later one is missing or malformed.
                    Closeables.floatToInt(java.lang.Float.parseFloat(values.get(0)))
                    range.endIndex = Closeables.floatToInt(java.lang.Float.parseFloat(values.get(1)))
                    Closeables.floatToInt(java.lang.Float.parseFloat(values.get(2)))
                    Closeables.floatToInt(java.lang.Float.parseFloat(values.get(3)))
                } catch (e: Exception) {
                    val tag = StringCipher.decode(byteArrayOf(), 94)
                    val builder = StringBuilder()
                    BuilderAppender.appendDecoded(byteArrayOf(), 103, builder, substring2)
                    Log.e(tag, builder.append(StringCipher.decode(byteArrayOf(), 122)).toString())
                }
            }
        }
        return range
    }

    // 静态初始化
    init {
        StringDecoder.decode(byteArrayOf(), 166)
    }
}
