/*
 * RelativeLayout overlay that inflates view_finger_up_down_component into itself when built and,
 * once viewGroup is set, removes itself from it on any touch.
 */
package app.ui.fingerguide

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
import app.CloseClickListener
import app.ui.fingerguide.FingerUpDownBinding
import support.text.ByteDecoder.StringDecoder
import vendor.binding.AdConfig

/**
 * attrs is accepted for XML inflation but not passed on to RelativeLayout, so XML attributes are
 * ignored.
 */
class HighlightOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, null, defStyleAttr) { // 属性集不传给父布局
    var activity: Activity? = null
    lateinit var binding: FingerUpDownBinding
    var viewGroup: ViewGroup? = null
    var canTouchOtherView = false
    lateinit var highLightRect: Rect
    lateinit var tranTargetPointF: PointF
    init {
        Log.d(StringDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 2))
        binding = AdConfig.inflate(LayoutInflater.from(context),
            CloseClickListener.view_finger_up_down_component,this, true)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Runs for every touch action, down included; returning true consumes the event so views
        // beneath never see it, and a null viewGroup leaves the overlay showing.
        viewGroup?.removeView(this)
        return true
    }

}
