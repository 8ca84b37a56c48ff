/*
 * Replaces any current guide with a transparent overlay around the task's anchor view, then stores
 * it on the task's holder. A click on the target goes to GuideButtonClickListener, which forwards
 * the click to the anchor and reports the guide type. The show and dismiss consumers share one
 * animator reference and one job reference. The dismiss consumer stops whatever animator the
 * reference holds and cancels whatever job it holds.
 */
package app.guide.overlay

import app.framework.AppComponentHolder
import app.module.news.quavilor.QuavilorRes
import dialog.callback.ConfirmDismissCallbacks
import dialog.callback.ViewClickAdapter
import app.guide.item.ImageItem
import app.util.text.helper.TextBuilderUtil
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class GuideShowLambda(
    val host: GuideShowTask
) : Lambda<Unit>(0), () -> Unit {
    operator override fun invoke() {
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        animatorRef.element = null
        // A shared job slot lets the dismiss consumer cancel a job that the show consumer may
        // store there.
        val jobRef = Ref.ObjectRef<Job?>()
        jobRef.element = null
        // Dismissing first stops the old overlay from staying on screen under the new one.
        host.holder.guide?.dismiss()
        val activity = host.activity
        val anchorView = host.view
        val clickListener =
            GuideButtonClickListener(this)
        val showConsumer = GuideShowConsumer<Any>(this, animatorRef, jobRef)
        val dismissConsumer = GuideDismissConsumer<Any>(animatorRef, jobRef)
        val builder: Guide.Builder = Guide.Builder()
        builder.setTargetView(anchorView)


        // Alpha 0, where GuideShowAltLambda passes 178.
        builder.setAlpha(0)

        // Converts 8dp to pixels with rounding. For example, density 3.0 gives 24.0 + 0.5 = 24.5,
        // which truncates to 24 px.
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
        // The target is overlaid here, while GuideShowAltLambda passes false.
        builder.setOverlayTarget(true)
        builder.setOnVisibilityChangedListener(
            ConfirmDismissCallbacks(
                showConsumer,
                dismissConsumer
            )
        )//监听dismiss和show回调


        builder.setOnTargetClickListener(ViewClickAdapter(clickListener))
        builder.addComponent(ImageItem(QuavilorRes.quavilor_img_guide_click_2))//添加GuideItem
        val guide = builder.createGuide(activity)//创建guide
        guide.show(activity)//展示
        // The guide is kept on the holder so a later show, or the auto-dismiss coroutine, can
        // dismiss it.
        host.holder.guide = guide
    }
}
