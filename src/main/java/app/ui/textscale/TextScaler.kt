/*
 * Scales a TextView's text size by Float values from a shared progress view model. The constructor
 * fixes a base size in pixels. subscribe attaches an observer that sets the size to the base times
 * each emitted scale.
 */
package app.ui.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.progress.ProgressViewModel
import app.ui.R

/**
 * スケール値に応じて TextView の文字サイズを変更する
 */
class TextScaler(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) {
    var baseTextSize = 1f
    var sizeUnit: Int = TypedValue.COMPLEX_UNIT_PX
    var scale = 1f

    /** スケール値の変更を受けて文字サイズを更新する */
    val listener: Observer<Float> get() = scaleObserver

    private val scaleObserver = object : Observer<Float> {
        override fun onChanged(value: Float) {
            scale = value
            // For example, a base of 14px and a scale of 1.5 give a size of 21px.
            textView.setTextSize(sizeUnit, baseTextSize * scale)
        }
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyle, 0)
        // getDimension returns pixels, hence the PX unit; a missing value or one below 1 falls
        // back to the view's current size.
        baseTextSize = ta.getDimension(R.styleable.TextScale_android_textSize, 0f)
        sizeUnit = TypedValue.COMPLEX_UNIT_PX
        ta.recycle()
        if (baseTextSize < 1f) baseTextSize = textView.textSize
    }

    fun subscribe() {
        // Uses the activity, directly or one wrapper deep, as lifecycle owner; otherwise
        // observeForever keeps the observer until it is removed through listener.
        val owner = textView.context.let { ctx ->
            when {
                ctx is FragmentActivity -> ctx
                ctx is ContextWrapper && ctx.baseContext is FragmentActivity ->
                    ctx.baseContext as LifecycleOwner
                else -> null
            }
        }
        if (owner != null) {
            ProgressViewModel.viewModel.progress.observe(owner, scaleObserver)
        } else {
            ProgressViewModel.viewModel.progress.observeForever(scaleObserver)
        }
    }

}
