/*
 * Stacks fragments vertically: each addFragment call appends a new FrameLayout with a generated
 * id, then passes that id and the fragment to an AdDialogFragment built on the given manager and
 * commits it; any exception is logged and swallowed.
 */
package com.dn.wc.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import app.lib.common.base.util.log.AppLog as Logger

import lib.fragment.app.AdDialogFragment
import androidx.fragment.app.FragmentManager

class LinearFragmentHolder(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    init {
        orientation = VERTICAL
    }

    fun addFragment(manager: FragmentManager, fragment: Fragment) {
        try {
            val frameLayout = FrameLayout(context)
            // Each container gets a fresh id so addOp targets only this frame.
            frameLayout.id = generateViewId()
            addView(frameLayout)
            val t = AdDialogFragment(manager)
            // 1 is the "add" operation
            t.addOp(frameLayout.id, fragment, fragment.javaClass.simpleName, 1)
            t.commit()
        } catch (e: Exception) {
            Logger.logError("LinearFragmentHolder error : ", e, "LinearFragmentHolder")
        }
    }
}
