/*
 * Extends StaggeredGridLayoutManager with only the constructor used when inflating from XML
 * attributes, and forwards vertical scrolling unchanged to the parent.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ExpandStaggeredManager : StaggeredGridLayoutManager{
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Delegates straight to the parent; despite its name, dx carries the vertical offset here.
     */
    override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollVerticallyBy(dx, recycler, state)
    }
}
