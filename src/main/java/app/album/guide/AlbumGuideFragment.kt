/*
 * Runs a multi-step guide dialog in which the current step decides which view group, hint text and
 * Lottie animation are shown. After the layout is inflated, the starting step is read from
 * MmkvStore. Steps 0 and 1 show the intro group with a hint and a looping animation, step 2 shows
 * the final group, and any other value dismisses the dialog. Steps 0 to 2 each report a page event
 * first.
 */
package app.album.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.gallery.ui.AlbumGuideLayouts
import app.album.binding.AlbumGuideBinding
import app.gallery.util.SpanUtils
import app.base.ui.core.config.dialog.DialogSize
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import base.common.dialog.BaseBindingFragment
import app.storage4.EventTracker
import app.storage4.MmkvStore
import app.text.decode.StringDecoder
import com.airbnb.lottie.LottieDrawable
import kotlin.properties.Delegates

/** 相册功能新手引导弹窗 */
class AlbumGuideFragment : BaseBindingFragment() {
    /** 当前引导步骤，赋值后刷新界面 */
    var step: Int by Delegates.observable(-1) { _, _, _ ->
        when (step) {
            // Delegates.observable runs this block on every assignment, even of the same value,
            // but not for the initial -1, so nothing happens until onCreateView sets a step.
            0 -> {
                EventTracker.reportPage(page = StringDecoder.decode(byteArrayOf(), 3))
                binding.groupFinal.visibility = View.GONE
                binding.groupIntro.visibility = View.VISIBLE
                // Steps 0 and 1 differ only in the reported page, the hint text and the animation
                // assets that playGuideAnimation picks by step.
                binding.tvHint.text = app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 211)
                playGuideAnimation()
            }

            1 -> {
                EventTracker.reportPage(page = StringDecoder.decode(byteArrayOf(), 245))
                binding.groupFinal.visibility = View.GONE
                binding.groupIntro.visibility = View.VISIBLE
                binding.tvHint.text = StringDecoder.decode(byteArrayOf(), 198)
                playGuideAnimation()
            }

            // The final step makes no animation call, so the animation view is left as it was.
            2 -> {
                EventTracker.reportPage(page = StringDecoder.decode(byteArrayOf(), 228))
                binding.groupFinal.visibility = View.VISIBLE
                binding.groupIntro.visibility = View.GONE
            }

            else -> {
                // Any value outside 0..2, such as a stored 3, closes the dialog even while
                // onCreateView is still running.
                this.dismiss()
            }
        }
    }
    /**
     * The step observer reads this, so it must be assigned before step is first set, or the
     * lateinit access throws.
     */
    private lateinit var binding: AlbumGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            AlbumGuideLayouts.cleanupx_dialog_album_guide,
            container,
            false,
            null
        )

        // This has to follow the inflate above. For example, a stored 1 shows the intro group and
        // plays the non-zero-step animation.
        step = MmkvStore.instance.storedInt

        binding.btnNext.setOnClickListener(NextPageClickListener(this))
        binding.btnFinish.setOnClickListener(FinishClickListener(this))
        binding.btnNavigate.setOnClickListener(NavigateClickListener(this))

        val spanUtils = SpanUtils()
        val sb = SpannableStringBuilder()
        // Color.parseColor throws IllegalArgumentException if a decoded color string cannot be
        // parsed.
        sb.append(spanUtils.colorText(app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 4), Color.parseColor(app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 210))))
            .append(spanUtils.colorText(StringDecoder.decode(byteArrayOf(), 254), Color.parseColor(app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 0))))
            .append(spanUtils.colorText(StringDecoder.decode(byteArrayOf(), 208), Color.parseColor(StringDecoder.decode(byteArrayOf(), 192))))
            .append(spanUtils.colorText(StringDecoder.decode(byteArrayOf(), 154), Color.parseColor(app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 29))))
        binding.tvTitle.text = sb

        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return GuideBackgroundDrawable(context, 0)
    }

    /**
     * The height wraps whichever group is currently visible.
     */
    override fun getDialogWidth() = DialogSize.width()

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun playGuideAnimation() {
        with(binding.animationView) {
            // Cancelling fires onAnimationCancel on the listener from an earlier call, which
            // removes all listeners before the new one is added, so listeners do not pile up
            // across steps.
            if (isAnimating) {
                cancelAnimation()
            }
            // With infinite repeats onAnimationEnd is normally not reached, so the next cancel is
            // what clears this listener.
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    removeAllAnimatorListeners()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeAllAnimatorListeners()
                }
            })
            // Step 0 uses one asset folder and animation, and step 1, the only other caller, uses
            // the second set.
            if (step != 0) {
                imageAssetsFolder = app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 212)
                setAnimation(app.text.StringDecoder.StringDecoder.decode(byteArrayOf(), 18))
            } else {
                imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 156)
                setAnimation(StringDecoder.decode(byteArrayOf(), 176))
            }
            playAnimation()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
