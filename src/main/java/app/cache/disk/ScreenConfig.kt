/*
 * Holds a screen's title, subtitle, enabled flag, optional page cache, context and click listener;
 * only the context and listener must be given at construction.
 */
package app.cache.disk

import ad.sdk.config.AppIdWrapper
import android.content.Context

class ScreenConfig {
    var title: String = ""
    var subtitle: String = ""
    var context: Context
    var enabled: Boolean = false
    var pageCache: AppIdWrapper? = null
    var listener: TabClickListener

    constructor(ctx: Context, apply: TabClickListener) {
        this.context = ctx
        this.listener = apply
    }
}
