package app.cleanup.sort

import app.analytics.EventLogger
import app.common.text.codec.TextDecoder
import app.strings.StringDecoder
import kotlin.jvm.internal.Lambda

class ResultDialogLambda(
    @JvmField val owner: CleanDocumentFragment
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val tab = CleanDocumentFragment.viewModelOf(owner).mediaType
        val eventName = StringDecoder.decode(byteArrayOf(), 220)
        val tabEvent = when (tab) {
            2 -> StringDecoder.decode(byteArrayOf(), 197)
            4 -> TextDecoder.decode(byteArrayOf(), 196)
            else -> TextDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logDismiss(eventName, tabEvent)
        CleanDocumentFragment.viewModelOf(owner).actionEvent.emit(4)
        return Unit
    }
}
