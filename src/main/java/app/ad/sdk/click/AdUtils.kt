package app.ad.sdk.click

import android.content.Context
import app.transition.model.PageInfo
import app.transition.model.PageLifecycleListener

/** The news source's row holders as the row click handlers see them. */
object AdUtils {
    /** A news row: its item, the context it shows in and the listener of its page (looked up when first needed). */
    abstract class AdSlot(@JvmField val pageInfo: PageInfo, @JvmField var context: Context) {
        @JvmField
        var listenerHolder: Lazy<PageLifecycleListener?> = lazyOf(null)
    }
}
