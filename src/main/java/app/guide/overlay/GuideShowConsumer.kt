/*
 * When the guide is shown, starts a jitter animation on the host view tied to the activity
 * lifecycle. It also launches an auto-dismiss coroutine in the holder's view-model scope, storing
 * both the animator and the job in shared references.
 */
package app.guide.overlay

import androidx.lifecycle.viewModelScope
import app.functional.ValueConsumer
import app.ui.animation.createJitterAnimator
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class GuideShowConsumer<T> constructor(
    val guideShowLambda: GuideShowLambda,
    val dialogRef: Ref.ObjectRef<BaseAnimator?>,
    val timeoutRef: Ref.ObjectRef<Job?>
) : ValueConsumer<Boolean> {
    override fun accept(t: Boolean) {
        dialogRef.element = createJitterAnimator(
                guideShowLambda.host.view,
                guideShowLambda.host.activity.lifecycle
        )
        // The job is cancelled along with viewModelScope when the view model is cleared.
        timeoutRef.element = guideShowLambda.host.holder.viewModelScope.launch { GuideAutoDismissCoroutine(this@GuideShowConsumer).run() }
    }
}
