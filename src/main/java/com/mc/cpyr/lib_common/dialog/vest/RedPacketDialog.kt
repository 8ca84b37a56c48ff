/*
 * Shows a reward dialog with a transparent background, bound to the red packet layout. In
 * onActivityCreated it reads an amount, a money value and an integer threshold from the arguments,
 * then fills the title, count text, action button and progress layout. A nonzero amount gets a
 * 15dp size span and a background color span inside the title. onStop cancels and clears the
 * progress layout's animator. The dialog's width is the screen width minus 74dp.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import app.reward.dialog.BaseBindingDialogFragment
import app.dialog.listener.RedPacketCloseListener
import app.dialog.listener.RedPacketDataHandler
import app.dialog.listener.RedPacketDismissListener
import app.settings.decimal.WagerPresenter
import lottery.animation.lifecycle.FloatAnimation
import app.feature.ui.anim.AnimationLauncher
import app.main.core.common.databinding.RedPacketBinding
import app.main.core.common.R
import app.text.builder.bytes.ByteTextSource
import app.text.codec.bytes.ByteDecoder
import lib.strings.StringDecoder
import tools.ext.android.dimen.dip
import app.framework.AppComponentHolder
import app.base.ui.core.config.dialog.DialogSize

/**
 *  * 打开红包
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Runs once, when the companion is first initialized; every result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 26)
            ByteDecoder.decode(byteArrayOf(), 14)
            ByteDecoder.decode(byteArrayOf(), 182)
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }

    /**
     * All three fields start at zero and are only overwritten from the arguments bundle.
     */
    var money = 0F
    var threshold: Int = 0
    var amount: Float = 0F

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding {
        val v = inflater.inflate(R.layout.libcommon_dialog_red_packet, container, false)
        return RedPacketBinding.bind(v)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, all three fields stay zero, so the plain title branch below is taken.
        arguments?.let {
            amount = it.getFloat(StringDecoder.decode(byteArrayOf(), 51))
            money = it.getFloat(ByteDecoder.decode(byteArrayOf(), 224))
            threshold = it.getInt(ByteDecoder.decode(byteArrayOf(), 19))
        }

        // An exact float comparison: only an amount of exactly 0f skips the formatted, span-styled
        // title.
        if (amount == 0f) {
            binding.titleText.setText(StringDecoder.decode(byteArrayOf(), 148))
        } else {
            var amountText = WagerPresenter.instance.formatValue(amount)
            var fullAmountText = ByteTextSource.joinText(byteArrayOf(), 213, StringBuilder(), amountText)
            val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 13))
            val spannable = SpannableString(fullAmountText)
            // 设置字号
            if (highlightColor != Color.TRANSPARENT) {
                val start = fullAmountText.indexOf(amountText)
                // indexOf returns -1 when the formatted amount is not found in the joined text,
                // and then no spans are set. For example, start 3 with amountText of length 4
                // styles characters 3 to 6; the exclusive flags keep text inserted at either edge
                // unstyled.
                if (start >= 0) {
                    spannable.setSpan(
                        AbsoluteSizeSpan(15, true),
                        start,
                        start + amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        BackgroundColorSpan(highlightColor),
                        start,
                        start + amountText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.titleText.setText(spannable)
        }

        // Animates animView with the arguments 1000, 66.01f and money; the animation is tied to
        // the view lifecycle owner, so it follows the view rather than the fragment.
        FloatAnimation(viewLifecycleOwner, RedPacketDataHandler(this)).animate(
            binding.animView,
            1000,
            66.01f,
            money
        )

        // The builder holds '满' followed by the threshold, for example "满50" for a threshold of
        // 50, before finishText is applied.
        binding.countText.setText(ByteTextSource.finishText(byteArrayOf(), 17, StringBuilder().append('满').append(threshold)))
        binding.actionButton.setText(ByteDecoder.decode(byteArrayOf(), 245))
        // The action button and the close view get separate listener objects, and each holds this
        // dialog.
        binding.actionButton.setOnClickListener(RedPacketCloseListener(this))
        binding.closeView.setOnClickListener(RedPacketDismissListener(this))
        AnimationLauncher.play(binding.actionButton, this)
        // money is the progress value and threshold is its maximum.
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = threshold
    }


    override fun onStop() {
        super.onStop()
        // The animator is cancelled and then nulled, so a stopped dialog keeps no running or
        // referenced animator.
        binding.progressLayout.animator?.cancel()
        binding.progressLayout.animator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * For example, on a 1080 px screen where dip(74) yields 222 px, the width is 858 px.
     */
    override fun getDialogWidth() = DialogSize.screenWidth() - AppComponentHolder.baseAppComponent.context().dip(74)

}
