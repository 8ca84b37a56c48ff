/*
 * Holds seven mutable dialog text fields, each defaulting to an empty string, and gives them value
 * semantics. Equality and hashing both cover all seven fields, so two instances match only when
 * every field matches.
 */
package dialog.options

import app.text.builder.TextBuilderUtil
import app.text.decoding.StringDecoder
import codec.strings.StringCodec

/**
 * Lightweight holder for dialog text settings.
 */
class DialogOptions(
    var title: String = "",
    var message: String = "",
    var negativeText: String = "",
    var positiveText: String = "",
    var neutralText: String = "",
    var hint: String = "",
    var tag: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DialogOptions) {
            return false
        }
        return title == other.title &&
            message == other.message &&
            negativeText == other.negativeText &&
            positiveText == other.positiveText &&
            neutralText == other.neutralText &&
            hint == other.hint &&
            tag == other.tag
    }

    /**
     * Folds the fields with the 31 multiplier in the same order that equals checks them, so equal
     * options always hash alike. With every field empty, each step is 31 * 0 + 0, giving 0.
     * Because the fields are var, changing one after storing the object in a hashed collection
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + negativeText.hashCode()
        result = 31 * result + positiveText.hashCode()
        result = 31 * result + neutralText.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        // Appends a decoded label before each field, in declaration order.
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 30)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 120)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 31)).append(negativeText)
            .append(StringCodec.decode(byteArrayOf(), 14)).append(positiveText)
            .append(StringDecoder.decode(byteArrayOf(), 106)).append(neutralText)
            .append(StringDecoder.decode(byteArrayOf(), 222)).append(hint)
            .append(StringCodec.decode(byteArrayOf(), 186)).append(tag)
        // The text returned comes from this call on the builder, not from builder.toString().
        return TextBuilderUtil.finishString(byteArrayOf(-15), 216, builder)
    }
}
