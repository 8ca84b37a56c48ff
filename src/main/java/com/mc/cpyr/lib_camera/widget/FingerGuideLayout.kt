/*
 * Inflates a finger-guide layout into this RelativeLayout through data binding, and removes itself
 * on the first touch that reaches it. onTouchEvent removes the view from the ViewGroup held in
 * viewGroup, so callers must set viewGroup to the container the guide was added to.
 */
package com.mc.cpyr.lib_camera.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import app.core.util.text.cipher.StringDecoder
import app.modules.lib.camera.R
import app.modules.lib.camera.databinding.ViewFingerUpDownComponentBinding

import support.security.strings.decoding.TextDecoder

internal class FingerGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, null, defStyleAttr) {

    lateinit var binding: ViewFingerUpDownComponentBinding

    lateinit var highLightRect: Rect
    lateinit var tranTargetPointF: PointF
    var activity: Activity? = null

    var canTouchOtherView = false

    /**
     * This is the container that onTouchEvent removes the guide from. While it is null, touches
     * are still consumed but the guide stays on screen.
     */
    var viewGroup: ViewGroup? = null


    init {
        Log.d(TextDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 143))
        // Because attachToRoot is true, the inflated layout becomes a child of this view, and
        // binding holds its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_finger_up_down_component, this, true)
    }

    /**
     * 任意触摸后从父布局中移除自身
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        viewGroup?.removeView(this)
        // Returning true consumes the gesture here, so it is not passed on to the views behind the
        // guide.
        return true
    }

}
