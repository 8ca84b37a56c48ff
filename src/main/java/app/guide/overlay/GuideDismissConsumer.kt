/*
 * When the visibility callback fires, stops the shared animator and cancels the shared job,
 * ignoring the Boolean value; either slot may still be null.
 */
package app.guide.overlay

import app.functional.ValueConsumer
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class GuideDismissConsumer<T>(
    val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>
) : ValueConsumer<Boolean> {
    override fun accept(t: Boolean) {
        animatorRef.element?.stop()
        jobRef.element?.cancel()
    }

}
