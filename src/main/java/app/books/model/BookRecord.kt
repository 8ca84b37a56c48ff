/*
 * Holds one book's data as a data class whose ten nullable constructor properties drive the
 * generated equals, hashCode and copy; rowId, language and notes have defaults, so callers may
 * omit them. The publisher and language properties are var, so changing either after construction
 * changes equality and the hash code. toString writes each value after its own decoded label and
 * passes the builder to TextBuilderUtil to produce the final text.
 */
package app.books.model

import app.util.builder.support.TextBuilderUtil
import app.util.text.codec.strings.StringDecoder
import runtime.text.TextCipher

data class BookRecord(
    val rowId: Long? = 0,
    val title: String?,
    val author: String?,
    val pages: Int?,
    val year: Int?,
    val isbn: String?,
    var publisher: String?,
    var language: String? = StringDecoder.decode(byteArrayOf(), 180),
    val rating: Int?,
    val notes: String? = ""
) {
    // Field labels are decoded at runtime.
    override fun toString(): String {
        // Values are appended in constructor order, and a null property appears as the text null,
        // since StringBuilder.append writes that for null.
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 140)).append(rowId)
            .append(StringDecoder.decode(byteArrayOf(), 98)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 81)).append(author)
            .append(TextCipher.decode(byteArrayOf(), 70)).append(pages)
            .append(TextCipher.decode(byteArrayOf(), 96)).append(year)
            .append(TextCipher.decode(byteArrayOf(), 135)).append(isbn)
            .append(StringDecoder.decode(byteArrayOf(), 126)).append(publisher)
            .append(StringDecoder.decode(byteArrayOf(), 42)).append(language)
            .append(StringDecoder.decode(byteArrayOf(), 65)).append(rating)
            .append(StringDecoder.decode(byteArrayOf(), 55)).append(notes)
        // The finished string comes from TextBuilderUtil, not from builder.toString, so the
        // returned text is whatever that call makes of the builder.
        return TextBuilderUtil.appendDecodedAndBuild(byteArrayOf(91), 114, builder)
    }
}
