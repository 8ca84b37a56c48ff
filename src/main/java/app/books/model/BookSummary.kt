/*
 * Carries a short view of a book with row id, page count, title and author, all nullable with
 * defaults so it can be built with no arguments. toString labels each value the same way and
 * finishes through TextBuilderUtil.buildWithDecodedSuffix.
 */
package app.books.model

import app.util.builder.support.TextBuilderUtil
import app.util.text.codec.strings.StringDecoder
import runtime.text.TextCipher

data class BookSummary(val rowId: Long? = 0, val pageCount: Int? = 0, val title: String? = "", val author: String? = "") {
    // Field labels are decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 189)).append(rowId)
            .append(StringDecoder.decode(byteArrayOf(), 9)).append(pageCount)
            .append(StringDecoder.decode(byteArrayOf(), 44)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 243)).append(author)
        return TextBuilderUtil.buildWithDecodedSuffix(byteArrayOf(), 143, builder)
    }
}
