package app.cache.queue

import java.util.concurrent.ConcurrentLinkedQueue
import support.strings.StringCipher

class ConcurrentQueueHolder<T> {
    @JvmField
    val queue: ConcurrentLinkedQueue<T> = ConcurrentLinkedQueue()

    private companion object {
        init {
            // Decoded once at class load; the result is not kept.
            StringCipher.decrypt(byteArrayOf(), 183)
        }
    }
}
