/*
 * Reacts to ad status updates by ordinal: ordinal 3 hides the outer holder's ad view, while 6 or 7
 * resume the waiting coroutine with true.
 */
package app.ad.splash.flow

import android.view.View
import app.cache.disk.view.AdViewHolder
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdStatusConsumer<T>(
    private val holder: HomeFragmentHolder,
    private val continuation: Continuation<Boolean>
) : ValueConsumer<T?> {
    override fun accept(t: T?) {
        // T is cast unchecked to AdStatus, so a value of any other type throws here, while null is
        // ignored.
        val status = t as AdStatus?
        if (status != null) {
            // branches keyed by the status ordinal
            when (status.ordinal) {
                3 -> (holder.outer.viewHolder as AdViewHolder).view.visibility = View.GONE
                6, 7 -> continuation.resumeWith(Result.success(true))
                else -> {
                }
            }
        }
    }
}
