package app.ui.base2

import app.codec.flag.ByteTextSource
import app.dispatch.ValueObserver

/**
 * Observer that casts each value to a nullable Boolean and finishes the host when the comparison
 * matches; a non-Boolean value makes the cast throw.
 */
internal class FinishObserver<T: BaseBindingActivity>(private val host: T):
    ValueObserver {
    override fun onChanged(p0: Any?) {
        val finish = p0 as Boolean?
        if (ByteTextSource.matchesDecoded(byteArrayOf(), 173, finish)) {
            host.finish()
        }
    }

}
