/*
 * Keeps progressText following a progress animation. Each animated Int step is stored in
 * mProgress, turned into a horizontal offset across progressBar and then maxBar, and applied as
 * the text's start margin so the text is centred on that point.
 */
package app.feature.ui.marquee

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressUpdateListener(@JvmField val progressLayout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val step = animation.animatedValue as Int
        progressLayout.mProgress.set(step)
        
        val locationIcon = IntArray(2)
        progressLayout.binding.progressBar.getLocationInWindow(locationIcon)
        
        // Steps up to 30 run along progressBar, the rest continue along maxBar after it
        val startMarginParent = if (step>30){
            // With progressBar width 300, maxBar width 200 and maxBar max 70, step 40 gives 300 +
            // (200/70*10).toInt() = 300 + 28 = 328.
            progressLayout.binding.progressBar.width + (progressLayout.binding.maxBar.width.toFloat() / progressLayout.binding.maxBar.max * (step-30)).toInt()
        } else {
            (progressLayout.binding.progressBar.width.toFloat() / progressLayout.binding.progressBar.max * step).toInt()
        }
        
        val parentLeft = locationIcon[0]
        val iconStart = parentLeft + startMarginParent
        // Half the text width is subtracted so the label is centred on iconStart.
        val textStart = iconStart - progressLayout.binding.progressText.width / 2
        
        val layoutParams = progressLayout.binding.progressText.layoutParams
        // The margin is only applied for ConstraintLayout params, and otherwise the text keeps its
        // position.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.marginStart = textStart
            progressLayout.binding.progressText.layoutParams = layoutParams
        }
    }
    
}
