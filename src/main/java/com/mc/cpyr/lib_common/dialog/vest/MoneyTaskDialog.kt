/*
 * Shows a dialog with a money amount, the amount still left below a maximum, and a cash progress
 * view, all built in onActivityCreated from two floats in the fragment arguments. Those floats
 * feed two styled texts and the progress view, and the confirm and close clicks go to listener
 * objects that are given this dialog. onStop later cancels and clears the progress view's
 * animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.Locale

import app.proxy.cache.AppProxy
import app.proxy.cache.EventDispatcher.logError
import app.reward.dialog.BaseBindingDialogFragment
import app.dialog.listener.MoneyTaskAdListener
import app.dialog.listener.MoneyTaskCloseListener
import app.feature.ui.anim.AnimationLauncher
import app.common.lib.core.databinding.MoneyTaskBinding
import app.base.ui.core.config.dialog.DialogSize
import app.framework.baseAppComponent
import app.text.codec.impl.strings.StringDecoder
import app.text.span.impl.TextHelper
import tools.ext.android.dimen.dip
import oooooOo.ooOO00OO.o00Oo

/**
 * The ARouter path lets the dialog be created by this route string.
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskBinding>() {
    @JvmField
    var money = 0f
    @JvmField
    var maxMoney = 0f
    override fun getBackgroundDrawable(): Drawable =
        ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, both amounts keep their current values, and requireArguments is only
        // called once arguments are known to exist, so it cannot throw here.
        if (arguments != null) {
            money = requireArguments().getFloat(StringDecoder.decode(byteArrayOf(), 20))
            maxMoney = requireArguments().getFloat(o00Oo.o0o00oO0(byteArrayOf(), 1))
        }
        logError(o00Oo.o0o00oO0(byteArrayOf(), 254))
        //金额和小提示
        val money_text_format = String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 126),
            money
        )
        // moneyText equals the formatted string, so indexOf below returns 0 and the spans cover
        // the whole text.
        val moneyText = "$money_text_format"
        val front1 = Color.parseColor(StringDecoder.decode(byteArrayOf(), 66))
        // 放大并着色金额部分
        val moneySpan = SpannableString(moneyText)
        // parseColor returns 0 only for fully transparent black, and in that case no size or color
        // span is applied.
        if (front1 != 0) {
            val start = moneyText.indexOf(money_text_format)
            if (start >= 0) {
                // The size is 63dp because dip is true; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                moneySpan.setSpan(AbsoluteSizeSpan(63, true), start, start + money_text_format.length, 33)
                TextHelper.setColorSpan(front1, moneySpan, start, start + money_text_format.length, 33)
            }
        }
        binding.moneyText.text = moneySpan
        // The remaining amount is clamped at zero: money 12.5 with max 20 gives 7.5, and money 25
        // with max 20 gives 0.
        val leftTipText =
            String.format(
                Locale.getDefault(),
                o00Oo.o0o00oO0(byteArrayOf(), 230),
                if (maxMoney >= money) maxMoney - money else 0f
            )

        // toInt truncates, so a max of 20.9 is shown as "20".
        val maxText = maxMoney.toInt().toString()

        val tipBuilder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 224, tipBuilder, leftTipText)
        val tip_text = tipBuilder.append(o00Oo.o0o00oO0(byteArrayOf(), 111)).append(maxText).append('元').toString()

        val front = Color.parseColor(o00Oo.o0o00oO0(byteArrayOf(), 26))
        // 依次为剩余收益和最高金额着色，找不到即停止
        val tipSpan = SpannableString(tip_text)
        if (front != 0) {
            // The remaining amount is colored first, then the max, each at its first occurrence.
            // The loop stops at the first part that is not found.
            for (part in arrayOf<String?>(leftTipText, maxText)) {
                if (part != null) {
                    val start = tip_text.indexOf(part)
                    if (start < 0) {
                        break
                    }
                    TextHelper.setColorSpan(front, tipSpan, start, start + part.length, 33)
                }
            }
        }
        binding.tipText.text = tipSpan

        var confirm_tip = o00Oo.o0o00oO0(byteArrayOf(), 129)
        // When AppProxy is not ready to start, extra text is joined with the button label.
        if (!AppProxy.isReadyToStart()) {
            confirm_tip = TextHelper.concatDecoded(byteArrayOf(), 228, StringBuilder(), confirm_tip)
        }
        binding.confirmButton.text = confirm_tip
        binding.confirmButton.setOnClickListener(MoneyTaskAdListener(this))
        binding.closeButton.setOnClickListener(MoneyTaskCloseListener(this))
        // The animation is tied to the view lifecycle rather than the fragment lifecycle.
        AnimationLauncher.play(binding.confirmButton, viewLifecycleOwner)
        binding.cashProgress.mMoney = money
        // The progress view gets the float amount but a truncated integer max.
        binding.cashProgress.mMax = maxMoney.toInt()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the reference after cancelling means a later onStop finds null and skips the
        // cancel.
        binding.cashProgress.animator?.cancel()
        binding.cashProgress.animator = null
    }

    /**
     * For example, a 1080px screen at density 3 gives 1080 − 222 = 858px.
     */
    override fun getDialogWidth(): Int =
        DialogSize.screenWidth() - baseAppComponent.context().dip(74)

    /**
     * Passing false means the parent is used only for layout params and is not attached.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MoneyTaskBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            // 类加载时解码，结果未使用
            o00Oo.o0o00oO0(byteArrayOf(), 32)
            StringDecoder.decode(byteArrayOf(), 48)
            o00Oo.o0o00oO0(byteArrayOf(), 147)
        }
    }


}
