/*
 * Exposes one lazily created shared settings object whose factory builds badge views for tab
 * items.
 */
package ui.tab.badge

import android.content.Context
import android.view.View
import app.functional.TripleFunction
import app.ui.tab.item.TabItem

class BadgeSettings {

    val factory: TripleFunction<Context, View?, TabItem, BadgeView> by lazy { BadgeViewFactory }

    companion object {
        val DEFAULT: BadgeSettings by lazy { BadgeSettings() }
    }
}
