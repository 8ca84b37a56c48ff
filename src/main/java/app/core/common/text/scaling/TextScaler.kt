package app.core.common.text.scaling

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.progress.ProgressViewModel
import java.lang.ref.WeakReference
import androidx.lifecycle.Observer

class TextScaler {
    interface Listener {
        fun onScaleApplied()

        fun onTextSizeChanged(textView: TextView, size: Float)
    }

    var depth: Int = 0

    // Initial text size of each collected view, in pixels
    val baseSizes = LinkedHashMap<View, Float>()

    var scale = 1f
        set(value) {
            if (field != value) {
                field = value
                // Apply the scale to all collected text views
                baseSizes.forEach {
                    it.key.let { textView ->
                        if (textView is TextView) {
                            val size = it.value * field
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                            listener?.onTextSizeChanged(textView, size)
                        }
                    }
                }
                listener?.onScaleApplied()
            }
        }

    // Handle scale changes
    val scaleObserver = Observer<Float> {
        scale = it
    }

    // Listener holding a weak view reference, used to remove the observer
    var attachListener: AttachListener? = null

    // "Attach" to child tree
    fun attach(view: View) {
        // Find nested text views in the view tree
        if (depth <= 0) {
            collectTextViews(view)
        }
        // Apply the current scale right away
        scaleObserver.onChanged(ProgressViewModel.get().progress.value ?: 1f)
        if (attachListener?.viewRef?.get() != view) {
            // Save weak view reference to be able to remove observers when necessary
            attachListener = AttachListener(view).apply {
                view.addOnAttachStateChangeListener(this)
                if (view.isAttachedToWindow) {
                    onViewAttachedToWindow(view)
                }
            }
        }
    }

    inner class AttachListener(
        view: View
    ) : View.OnAttachStateChangeListener {

        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            when (val context = v.context) {
                is FragmentActivity -> {
                    ProgressViewModel.get().progress
                        .observe(context,
                            scaleObserver)
                }
                is ContextWrapper -> {
                    val baseContext = context.baseContext
                    if (baseContext is FragmentActivity) {
                        ProgressViewModel.get().progress
                            .observe(baseContext, scaleObserver)
                    } else
                        ProgressViewModel.get().progress
                            .observeForever(scaleObserver)
                }
                else ->
                    ProgressViewModel.get().progress.observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            ProgressViewModel.get().progress.removeObserver(scaleObserver)
        }
    }

    fun collectTextViews(view: View, isChild: Boolean = false) {
        if (!isChild) {
            depth++
        }
        when (view) {
            is ViewGroup -> {
                view.run {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        collectTextViews(child, true)
                    }
                }
            }
            is TextView -> {
                view.run {
                    // Remember the current text size as the base size
                    val baseSize = textSize
                    id
                    // Add text view to the map
                    baseSizes[view] = baseSize
                }
            }
            else -> {
            }
        }
    }

    var listener: Listener? = null
}
