package app.news.single.ui

import android.view.View

/** A click on the error view reloads the channel. */
class CloseClickListener(val fragment: NewsSingleFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.reloadData()
    }
}
