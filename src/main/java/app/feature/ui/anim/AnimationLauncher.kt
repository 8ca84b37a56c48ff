/*
 * Plays a lifecycle-bound animation on a view with one call. It picks one of four animator classes
 * from an AnimType value, then hands that animator the view, the duration and the scale values.
 */
package app.feature.ui.anim

import android.view.View
import lottery.animation.lifecycle.FloatAnimation
import lottery.animation.lifecycle.GroupAnimation
import lottery.animation.lifecycle.LifecycleAnimator
import lottery.animation.lifecycle.ObjectAnimatorController
import lottery.animation.lifecycle.ObjectFloatAnimation
import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.LifecycleOwner

object AnimationLauncher {
     fun play(
         view: View,
         config: LifecycleOwner,
         fromScale: Float = 1.0f,
         toScale: Float = 1.1f,
         duration: Long = 1000L
     ) {
         // The type is fixed here, so every call takes the same branch; changing it, or reordering
         // AnimType, changes which animator runs.
         val type = AnimType.ZOOM
         // The animator is picked by the position of the type in AnimType
         val animation: LifecycleAnimator = when (type.ordinal) {
             0 -> GroupAnimation(config, { })
             1 -> FloatAnimation(config, { })
             2 -> ObjectFloatAnimation(config, { })
             3 -> ObjectAnimatorController(config, { })
             else -> throw NoWhenBranchMatchedException()
         }
        // fromScale is passed both before and after toScale.
        animation.animate(view, duration, fromScale, toScale, fromScale)
    }
}
