/*
 * Creates holders whose view is an empty FrameLayout, built in code instead of inflated, that
 * fills its parent.
 */
package app.changebg.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            val frameLayout = FrameLayout(parent.context)
            frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each container gets a generated id, and turning save off stops it from saving or
            // restoring its own view state.
            frameLayout.id = View.generateViewId()
            frameLayout.isSaveEnabled = false
            return PlaceholderViewHolder(frameLayout)
        }
    }
}
