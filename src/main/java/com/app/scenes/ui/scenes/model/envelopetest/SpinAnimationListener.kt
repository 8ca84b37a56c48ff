package com.app.scenes.ui.scenes.model.envelopetest

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/** The spinner's listener while a failed row is checked again; like the page's own enter listener, it does nothing. */
class SpinAnimationListener(private val fragment: EnvelopeTestFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
