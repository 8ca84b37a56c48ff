/*
 * Ties a mutable enabled flag to a PageItem source and a SceneSection payload, and all three are
 * used in equality and hashing.
 */
package app.scenes.model

import app.functional.PageItem
import app.strings.builder.BuilderDecoder
import app.strings.codec.core.StringCodec
import text.codec.StringDecoder

class TriggerState(
    var enabled: Boolean,
    val source: PageItem,
    val payload: SceneSection,
) {
    override fun equals(other: Any?): Boolean = this === other || other is TriggerState && enabled == other.enabled && source == other.source && payload == other.payload

    /**
     * enabled counts as 1 or 0 before folding with multiplier 31, so toggling it changes the hash
     * of a stored instance.
     */
    override fun hashCode(): Int = 31 * (31 * (if (enabled) 1 else 0) + source.hashCode()) + payload.hashCode()

    override fun toString(): String = BuilderDecoder.finish(byteArrayOf(), 48, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 23)).append(enabled).append(StringCodec.decode(byteArrayOf(), 171)).append(source).append(StringDecoder.decode(byteArrayOf(), 77)).append(payload))
}
