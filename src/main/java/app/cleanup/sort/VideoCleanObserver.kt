/*
 * Acts on a result holder only while ChildFragment.VIDEO is null. A result of -1 runs the
 * fragment's pending callback, and the callback is cleared either way, so it runs at most once.
 */
package app.cleanup.sort

import app.dispatch.ValueObserver
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.mediaClean.VideoCleanFragment
import dialog.options.ResultHolder
import java.util.Objects

class VideoCleanObserver<T>(
    @JvmField val fragment: VideoCleanFragment
) : ValueObserver {
    override fun onChanged(value: Any?) {
        value as ResultHolder
        Objects.requireNonNull(value)
        if (ChildFragment.VIDEO == null) {
            if (value.result == -1) {
                // Copying to a local means the null check and the call both see the same value.
                val callback2 = fragment.resultCallback
                if (callback2 != null) {
                    val any = callback2.invoke()
                }
            }
            fragment.resultCallback = null
        }
    }
}
