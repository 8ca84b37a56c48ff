/*
 * Handles a selected element by storing its extra in the shared RouterHolder, then opening an
 * ARouter route that carries the element type and the fragment mode, and then logging a share
 * event. The event name depends on whether the type is 2, 3 or 4. Its second value depends on
 * whether the mode is 2, 4 or anything else. Any other type logs nothing.
 */
package app.clean.tx.ui

import base.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import dialog.options.ElementDescriptor
import app.analytics.EventLogger
import app.base.common.nav.route.store.RouterHolder
import com.vellafen.module.tx.TxCleanFragment
import com.util.text.codec.bytes.ByteDecoder
import kotlin.jvm.internal.Lambda

class TypeNavigateLambda(val fragment: TxCleanFragment) : Lambda<Unit>(1), Function1<ElementDescriptor, Unit> {
    override fun invoke(element: ElementDescriptor) {
        // Shared holder is created on first use
        if (RouterHolder.instance == null) {
            // The holder is built with a null argument and kept in the static instance for later
            // calls.
            RouterHolder.instance = RouterHolder(null)
        }
        val holder = RouterHolder.instance
        // Both !! operators throw NullPointerException if the holder or the element's extra is
        // null, and this happens before any navigation.
        holder!!.put(ByteDecoder.decode(byteArrayOf(), 227), element.extra!!)
        ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 158))
            .withInt(StringDecoder.decode(byteArrayOf(), 216), element.type)
            .withInt(ByteDecoder.decode(byteArrayOf(), 194), fragment.mode)
            .navigation()
        // Report the opened type together with the fragment mode
        when (element.type) {
            2 -> EventLogger.logShare(
                ByteDecoder.decode(byteArrayOf(), 20),
                when (fragment.mode) {
                    2 -> StringDecoder.decode(byteArrayOf(), 197)
                    4 -> ByteDecoder.decode(byteArrayOf(), 196)
                    else -> ByteDecoder.decode(byteArrayOf(), 118)
                }
            )
            // Example: type 3 with mode 4 logs the type-3 event name with the mode-4 label.
            3 -> EventLogger.logShare(
                StringDecoder.decode(byteArrayOf(), 88),
                when (fragment.mode) {
                    2 -> StringDecoder.decode(byteArrayOf(), 197)
                    4 -> ByteDecoder.decode(byteArrayOf(), 196)
                    else -> ByteDecoder.decode(byteArrayOf(), 118)
                }
            )
            4 -> EventLogger.logShare(
                StringDecoder.decode(byteArrayOf(), 139),
                when (fragment.mode) {
                    2 -> StringDecoder.decode(byteArrayOf(), 197)
                    4 -> ByteDecoder.decode(byteArrayOf(), 196)
                    else -> ByteDecoder.decode(byteArrayOf(), 118)
                }
            )
        }
    }
}
