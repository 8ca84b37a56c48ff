/*
 * Holds one process-wide stack of entries, each pairing a value with the Disposable that owns it;
 * the private constructor means the companion's lazily created instance is the only one.
 */
package app.state

import java.util.Stack

import lifecycle.core.Disposable

import app.support.codec.bytes.impl.ByteDecoder
import app.support.text.source.ByteTextSource

class SessionStack private constructor() {
    /**
     * Being a data class, equality needs both value and owner to match, so the same value under
     * two owners gives two distinct entries.
     */
    data class Entry constructor(val value: Any, val owner: Disposable) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), 139))
                .append(value)
                .append(ByteDecoder.decode(byteArrayOf(), 11)).append(owner)
            return ByteTextSource.appendAndBuild(byteArrayOf(-112), 185, builder)
        }
    }

    /**
     * java.util.Stack synchronizes each single call, but a check followed by push or pop is not
     * atomic.
     */
    @JvmField
    val stack = Stack<Entry>()

    companion object {
        // The default lazy mode is synchronized, so concurrent first accesses still create a
        // single instance.
        val instance: SessionStack by lazy { SessionStack() }

        init {
            ByteDecoder.decode(byteArrayOf(), 62)
        }
    }
}
