/*
 * A singleton factory that creates badge views for tab items.
 */
package ui.tab.badge

import android.content.Context
import android.view.View
import app.functional.TripleFunction
import app.ui.tab.item.TabItem

object BadgeViewFactory : TripleFunction<Context, View?, TabItem, BadgeView> {

    /**
     * The fields are set directly because no binding exists yet, and onAttachedToWindow applies
     * them.
     */
    override fun apply(context: Context, parent: View?, item: TabItem): BadgeView {
        val badgeView = BadgeView(context)
        badgeView.mResId = item.getIndex()
        badgeView.mName = item.title
        return badgeView
    }
}
