/*
 * Replaces any current guide with a dimmed overlay around the task's anchor view, then stores the
 * new guide on the task's holder. Target clicks go to two listeners: a timed one that records the
 * click time and forwards the click, and a statistics one. A dismiss listener is attached to the
 * first item component. One animator reference is passed to both the start and dismiss consumers,
 * so they work on the same animator.
 */
package app.guide.overlay

import app.framework.AppComponentHolder
import app.module.news.quavilor.QuavilorRes
import dialog.callback.CancelDismissCallbacks
import dialog.callback.DualClickAdapter
import app.guide.item.GuideFirstItem
import app.guide.item.ImageItem
import app.util.text.helper.TextBuilderUtil
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class GuideShowAltLambda(
    val host: GuideDialogTask
) : Lambda<Unit>(0), () -> Unit {
    operator override fun invoke() {
        // The Ref gives the consumers created below one shared, mutable slot for the animator.
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        animatorRef.element = null
        // The previous guide is dismissed before a new one is built and shown.
        host.holder.guide?.dismiss()
        val activity = host.activity
        val anchorView = host.view
        val timedClickListener = GuideTimedClickListener(this)
        val statisticsClickListener = StatisticsClickListener
        val dismissClickListener = GuideDismissClickListener(this)
        val startConsumer = GuideStartConsumer<Any>(this, animatorRef)
        val animatorDismissConsumer = AnimatorDismissConsumer<Any>(animatorRef)
        val builder = Guide.Builder()
        builder.setTargetView(anchorView)
        // A nonzero alpha, where GuideShowLambda passes 0.
        builder.setAlpha(178)
        // Converts 8dp to pixels with rounding. For example, density 2.75 gives 22.0 + 0.5 = 22.5,
        // which truncates to 22 px.
        builder.setHighlightCorner(
            (TextBuilderUtil.displayMetrics(
                byteArrayOf(),
                201,
                AppComponentHolder.baseAppComponent.context.resources
            ).density * 8.0f + 0.5f).toInt()
        )//8dp
        builder.setHighlightPadding(
            (TextBuilderUtil.displayMetrics(
                byteArrayOf(),
                201,
                AppComponentHolder.baseAppComponent.context.resources
            ).density * 8.0f + 0.5f).toInt()
        )//8dp
        builder.config.touchable = false
        // The target is not overlaid here, while GuideShowLambda passes true.
        builder.setOverlayTarget(false)
        builder.setOnVisibilityChangedListener(
            CancelDismissCallbacks(
                startConsumer,
                animatorDismissConsumer
            )
        )//设置监听dismiss和show回调
        // DualClickAdapter takes both the timed listener and the statistics listener for the
        // target.
        builder.setOnTargetClickListener(DualClickAdapter(timedClickListener, statisticsClickListener))
        builder.addComponent(ImageItem(QuavilorRes.quavilor_img_guide_click_1))
        builder.addComponent(GuideFirstItem(dismissClickListener))
        val guide = builder.createGuide(activity)//创建guide
        guide.show(activity)//展示
        // The guide is kept on the holder so the next show call, or a later dismiss, can reach it.
        host.holder.guide = guide
    }
}
