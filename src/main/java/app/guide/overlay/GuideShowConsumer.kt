package app.guide.overlay

import androidx.lifecycle.viewModelScope
import app.functional.ValueConsumer
import app.ui.animation.AnimatorHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class GuideShowConsumer<T> constructor(
    val guideShowLambda: GuideShowLambda,
    val dialogRef: Ref.ObjectRef<Any?>,
    val timeoutRef: Ref.ObjectRef<Any?>
) : ValueConsumer<Boolean> {
    override fun accept(t: Boolean) {
        dialogRef.element = AnimatorHelper.createJitterAnimator(
                guideShowLambda.host.view,
                guideShowLambda.host.activity.lifecycle
        )
        timeoutRef.element = guideShowLambda.host.holder.viewModelScope.launch(block = GuideAutoDismissCoroutine(this))
    }
}
