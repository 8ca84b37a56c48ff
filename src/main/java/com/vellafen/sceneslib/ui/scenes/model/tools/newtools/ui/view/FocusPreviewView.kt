/*
 * Image view for a focus indicator that starts hidden and, while being constructed, loads a show
 * animation and reads three drawable resource ids (focusing, success, fail) from the
 * FocusImageView styleable attributes. If any id is missing, inflation stops with a
 * RuntimeException, so every layout using this view must set all three.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

import app.scenes.resources.Anims
import app.scenes.resources.Styleables

import guard.strings.StringDecoder

class FocusPreviewView constructor(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    /**
     * Marker for an unset id; getResourceId returns it when the attribute is absent.
     */
    private val noFocusId = -1
    var focusImg: Int = noFocusId
    var focusSucceedImg: Int = noFocusId
    private var focusFailImg: Int = noFocusId

    private val mStartAnimation: Animation
    private val mHandler: Handler

    init {
        mStartAnimation =
            AnimationUtils.loadAnimation(this.context, Anims.focusview_show)
        // Handler() binds to the Looper of the thread running the constructor.
        mHandler = Handler()
        // Hidden until something makes it visible.
        visibility = GONE
        val attrArray = context.obtainStyledAttributes(attrs, Styleables.FocusImageView)
        focusImg = attrArray.getResourceId(Styleables.FocusImageView_focus_focusing_id, noFocusId)
        focusSucceedImg = attrArray.getResourceId(
            Styleables.FocusImageView_focus_success_id,
            noFocusId
        )
        focusFailImg = attrArray.getResourceId(Styleables.FocusImageView_focus_fail_id, noFocusId)
        // Every attribute is read before this, because the TypedArray must not be used after
        // recycle.
        attrArray.recycle()
        // All three focus images have to be given as attributes
        if (focusImg == -1 || focusSucceedImg == -1 || focusFailImg == -1) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 213))
        }
    }
}
