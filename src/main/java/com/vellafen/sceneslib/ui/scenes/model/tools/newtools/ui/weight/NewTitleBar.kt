/*
 * Title bar that inflates its content through data binding and exposes a title, two buttons and a
 * background. A click calls whatever lambda the listener property holds at that moment, so
 * listeners can be set or swapped after construction, directly or through setClickListeners, with
 * no rebinding. The colour setters take colour resource ids and resolve them with ContextCompat,
 * except setBarBackColor when isRaw is true.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.scenes.resources.Colors
import app.scenes.resources.Layouts
import app.scenes.resources.databinding.TitleBarBinding

class NewTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout.
     */
    private val binding = DataBindingUtil.inflate<TitleBarBinding>(LayoutInflater.from(context), Layouts.layout_new_title_bar, this, true)

    /**
     * The default lambdas do nothing, so clicks before a listener is set are ignored.
     */
    var leftClickListener: () -> Unit = {}
    var rightClickListener: () -> Unit = {}

    init {
        // The property is read inside the click lambda, so later assignments take effect.
        binding.leftButton.setOnClickListener { leftClickListener.invoke() }
        binding.rightButton.setOnClickListener { rightClickListener.invoke() }
    }

    /**
     * color is a colour resource id, resolved before it is applied.
     */
    fun setTitleAndColor(text: String, color: Int = Colors.white) {
        binding.titleText.apply {
            this.text = text
            setTextColor(ContextCompat.getColor(this.context, color))
        }
    }

    fun setClickListeners(leftClickListener: () -> Unit, rightClickListener: () -> Unit) {
        this.leftClickListener = leftClickListener
        this.rightClickListener = rightClickListener
    }

    /**
     * Tints only the left button's image; color is a resource id.
     */
    fun setBackColor(color: Int) {
        val color2 = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        binding.leftButton.apply {
            imageTintList = color2
        }
    }

    // isRaw: color is already a color value instead of a color resource id
    fun setBarBackColor(color: Int = Colors.white, isRaw: Boolean = false) {
        binding.titleBarLayout.setBackgroundColor(
            when {
                // A resource id is resolved to a colour value, while with isRaw true a value such
                // as 0xFF000000.toInt() is used as is.
                !isRaw -> ContextCompat.getColor(context, color)
                else -> color
            }
        )
    }
}
