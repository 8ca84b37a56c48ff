/*
 * Pairs a string key with a suspendable Boolean action plus a mutable state starting at 1.
 */
package app.scenes.model

import app.strings.builder.BuilderDecoder
import text.codec.StringDecoder

class ActionHandler(
    val key: String,
    val action: suspend () -> Boolean,
) {
    /**
     * Left out of equals and hashCode, so changing it keeps the hash stable.
     */
    var state = 1

    override fun equals(other: Any?): Boolean = this === other || other is ActionHandler && key == other.key && action == other.action

    override fun hashCode(): Int = 31 * key.hashCode() + action.hashCode()

    override fun toString(): String = BuilderDecoder.finishWithByte(byteArrayOf(64), 105, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 113)).append(key).append(StringDecoder.decode(byteArrayOf(), 196)).append(action))
}
