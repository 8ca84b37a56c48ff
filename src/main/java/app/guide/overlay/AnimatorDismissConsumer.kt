/*
 * Stops whatever animator the shared reference currently holds whenever a Boolean arrives,
 * ignoring its value.
 */
package app.guide.overlay

import app.functional.ValueConsumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class AnimatorDismissConsumer<T> constructor(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : ValueConsumer<Boolean> {
    override fun accept(t: Boolean) {
        // Does nothing while the reference is still null.
        animatorRef.element?.stop()
    }
}
