package app.cache.disk

import android.view.View

/** Told when a row of a news list is clicked. */
interface TabClickListener {
    fun onClick(item: ListItem, view: View)
}
