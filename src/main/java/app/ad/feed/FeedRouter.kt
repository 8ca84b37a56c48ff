/*
 * Picks which binder class renders a feed item. Items with two or more actions go to the grid
 * binder. The rest go to one of two single-image binders, chosen by the result of a
 * CameraThread.check call.
 */
package app.ad.feed

import app.cache.disk.ListItem
import app.base.common.util.config.store.CameraThread
import kotlin.reflect.KClass

class FeedRouter {

    fun resolveClass(data: ListItem): KClass<*> {
        // Example: three actions give NewFeedGridAdapter, while one or zero actions fall through
        // to the check below.
        return if (data.actions.size > 1) {
            NewFeedGridAdapter::class
        } else {
            // decoded in place before use
            val bytes = byteArrayOf()
            var index = 11
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            bytes[0] = (50 xor bytes[0].toInt()).toByte()
            if (CameraThread.check(
                    String(bytes, Charsets.UTF_8),
                    false
                )
            ) {
                AlternateNewFeedAdapter::class
            } else {
                NewFeedAdapter::class
            }
        }
    }

}
