/*
 * Opens an ad for the clicked list item through AdNavigator, but only when the host's context is a
 * FragmentActivity; other contexts ignore the click.
 */
package app.cache.disk

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.navigation.AdNavigator

class ItemClickHandler(host: HostParams) : TabClickListener {

    val host: HostParams

    init {
        this.host = host
    }

    override fun onClick(item: ListItem, view: View) {
        val parent = host.context
        if (parent is FragmentActivity) {
            AdNavigator.showAd(parent, item)
        }
    }
}
