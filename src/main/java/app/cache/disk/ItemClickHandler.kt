package app.cache.disk

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.navigation.AdNavigator
import app.proxy.cache.page.PageHost

class ItemClickHandler(host: PageHost) : TabClickListener {

    val host: PageHost

    init {
        this.host = host
    }

    override fun onClick(item: ListItem, view: View?) {
        val parent = host.context
        if (parent is FragmentActivity) {
            AdNavigator.showAd(parent, item)
        }
    }
}
