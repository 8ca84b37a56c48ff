package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import oooooOo.oO00o.o0o0O0oo.Oooo00o

class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {
    var recyclerView: RecyclerView? = null
    var snapHelper: Oooo00o? = Oooo00o()
    var pageChangeListener: OnViewPagerListener? = null
    var lastScrollDelta = 0

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> snapHelper!!.oO0Ooo(this)
                ?.let { oOOo0Ooo(it) }
            RecyclerView.SCROLL_STATE_SETTLING -> snapHelper!!.oO0Ooo(this)
                ?.let { oOOo0Ooo(it) }
            RecyclerView.SCROLL_STATE_IDLE -> snapHelper!!.oO0Ooo(this)?.let {
                val index = oOOo0Ooo(it)
                pageChangeListener?.let { listener ->
                    // only report once a single page fills the screen
                    if (O00O0() == 1) {
                        listener.onPageSelected(index, index == o0oOoooo() - 1)
                    }
                }
            }
        }

    }

    override fun onAttachedToWindow(view: RecyclerView) {
        snapHelper!!.o00Oo(view)
        recyclerView = view
        recyclerView!!.addOnChildAttachStateChangeListener(attachStateListener)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        lastScrollDelta = dy
        return if (oOOoO0Oo == RecyclerView.HORIZONTAL) 0 else oooo0Oo0(dy, recycler, state)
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
