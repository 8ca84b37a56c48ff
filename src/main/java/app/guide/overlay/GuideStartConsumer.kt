/*
 * When the guide starts, creates a jitter animator on the host view bound to the activity
 * lifecycle, stores it in the shared reference, and logs an event.
 */
package app.guide.overlay

import app.functional.ValueConsumer
import app.proxy.cache.EventDispatcher
import app.ui.animation.createJitterAnimator
import cipher.text.TextCipher
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideStartConsumer<T> constructor(
    val showAltLambda: GuideShowAltLambda,
    val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : ValueConsumer<Boolean> {
    /**
     * The Boolean argument is ignored, so true and false are treated alike.
     */
    override fun accept(t: Boolean) {
        animatorRef.element = createJitterAnimator(
                showAltLambda.host.view,
                showAltLambda.host.activity.lifecycle
        )
        EventDispatcher.logError(TextCipher.decode(byteArrayOf(), 85))
    }
}
