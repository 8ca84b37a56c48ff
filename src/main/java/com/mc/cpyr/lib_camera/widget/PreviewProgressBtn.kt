/*
 * Data-bound progress button with a label, a progress bar and a play icon, set up from XML
 * attributes. It starts with a full bar and the default label; setProgress shows a percentage and
 * moves the bar, while setContent changes only the label.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import common.camera.preview.res.LayoutIds
import common.camera.preview.res.StyleableIds
import common.camera.preview.res.databinding.PreviewProgressBtnBinding
import common.security.strings.codec.internal.StringDecoder

import androidx.databinding.DataBindingUtil
import framework.text.TextDecoder

class PreviewProgressBtn(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    lateinit var binding: PreviewProgressBtnBinding
    private var defaultContent = ""
    private var maxProgress = 100

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.preview_view_progress_btn,
            this,
            true
        )
        defaultContent = ""
        maxProgress = 100
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.PreviewProgressBtn)
        defaultContent = typedArray.getString(StyleableIds.PreviewProgressBtn_progress_default_content) ?: TextDecoder.decode(
            byteArrayOf(),
            13
        )
        maxProgress = typedArray.getInt(StyleableIds.PreviewProgressBtn_progress_max, 100)
        // Recycled only after both attributes are read; the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
        binding.tvContent.setText(defaultContent)
        binding.progressBar.max = maxProgress
        binding.progressBar.secondaryProgress = maxProgress
        // Primary and secondary progress both equal max, so the bar is drawn full until
        // setProgress is called.
        binding.progressBar.progress = maxProgress
    }

    fun setPlayImgVisible(visible: Boolean) {
        if (visible) {
            binding.ivPlay.visibility = VISIBLE
        } else {
            binding.ivPlay.visibility = INVISIBLE
        }
    }

    fun setProgress(progress: Int) {
        // The label is a decoded prefix, the raw number and "%". There is no clamping here, though
        // ProgressBar itself keeps progress within 0..max.
        binding.tvContent.text = StringDecoder.decode(byteArrayOf(), 122) + progress + "%"
        binding.progressBar.progress = progress
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun getDefaultContent(): String {
        // Returns the label as currently shown, so after setProgress or setContent it is that
        // text.
        return binding.tvContent.text.toString()
    }
}
