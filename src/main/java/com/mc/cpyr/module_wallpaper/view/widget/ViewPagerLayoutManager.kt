/*
 * Turns a vertical LinearLayoutManager into a one-page-at-a-time pager by pairing it with a
 * PagerSnapHelper. When the manager is attached to its RecyclerView, the snap helper is attached
 * too and the child-attach listener is registered. Once scrolling comes to rest, the snapped
 * page's adapter position is reported to the page listener, together with whether it is the last
 * item. Both scroll overrides record the latest requested offset in lastScrollDelta.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.PagerSnapHelper
import app.wallpaper.popup.PageListener as OnViewPagerListener

class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {
    var recyclerView: RecyclerView? = null
    var snapHelper: PagerSnapHelper? = PagerSnapHelper()
    var pageChangeListener: OnViewPagerListener? = null
    /**
     * Signed pixel offset of the most recent scroll request from either scroll method; a positive
     * value moves toward later items.
     */
    var lastScrollDelta = 0

    /**
     * Only the idle state leads to a callback, so a page is reported once the snap animation has
     * finished.
     */
    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> snapHelper!!.findSnapView(this)
                ?.let { getPosition(it) }
            RecyclerView.SCROLL_STATE_SETTLING -> snapHelper!!.findSnapView(this)
                ?.let { getPosition(it) }
            RecyclerView.SCROLL_STATE_IDLE -> snapHelper!!.findSnapView(this)?.let {
                val index = getPosition(it)
                pageChangeListener?.let { listener ->
                    // only report once a single page fills the screen
                    if (childCount == 1) {
                        // The second argument flags the final page: with itemCount 10, index 9
                        // passes true.
                        listener.onPageSelected(index, index == itemCount - 1)
                    }
                }
            }
        }

    }

    override fun onAttachedToWindow(view: RecyclerView) {
        // Must run before any snapping happens; if snapHelper has been set to null by then, the !!
        // throws.
        snapHelper!!.attachToRecyclerView(view)
        recyclerView = view
        recyclerView!!.addOnChildAttachStateChangeListener(attachStateListener)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        lastScrollDelta = dy
        // The constructor fixes the orientation to VERTICAL, so scrolling is refused with 0 only
        // if the orientation is changed to horizontal later.
        return if (orientation == RecyclerView.HORIZONTAL) 0 else super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        lastScrollDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    val attachStateListener: RecyclerView.OnChildAttachStateChangeListener =
    object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

}
