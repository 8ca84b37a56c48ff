/*
 * A routed dialog fragment that shows a withdraw-cash prompt on a transparent background, sized to
 * the screen width minus 74 dip. When its activity is created it reads two amounts from the
 * arguments, shows the whole-number maximum in a larger, colored span inside built text, and adds
 * a tip line that ends with the app label. It then picks the button text by comparing the two
 * amounts and hooks up the listeners and the progress view.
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
import app.framework.AppComponentHolder
import app.base.ui.core.config.dialog.DialogSize
import app.proxy.cache.EventDispatcher
import app.feature.ui.anim.AnimationLauncher
import core.common.lib.ui.databinding.WithdrawCashBinding
import app.reward.dialog.BaseBindingDialogFragment
import app.dialog.listener.WithdrawCashCloseListener
import app.dialog.listener.WithdrawCashCopyListener
import core.text.codec.util.bytes.ByteDecoder
import core.text.span.util.ByteTextSource
import shared.strings.util.StringDecoder
import tools.ext.android.dimen.dip

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<WithdrawCashBinding>() {
    /**
     * Target amount, read from the arguments; it stays 0 when there is no arguments bundle.
     */
    @JvmField
    var maxMoney = 0f

    /**
     * Current amount, compared against maxMoney to choose the button text and passed to the
     * progress view.
     */
    @JvmField
    var money = 0f

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WithdrawCashBinding {
        return WithdrawCashBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 68))
        val bundle = arguments
        if (bundle != null) {
            money = bundle.getFloat(StringDecoder.decode(byteArrayOf(), 46))
            maxMoney = bundle.getFloat(StringDecoder.decode(byteArrayOf(), 36))
        }
        // 处理金额显示
        val amount = maxMoney.toInt().toString()
        val builder = StringBuilder()
        ByteTextSource.appendDecoded(byteArrayOf(), 59, builder, amount)
        val amountText = ByteTextSource.buildWithSuffix(byteArrayOf(), 49, builder)
        val amountView = binding.tvAmount
        val parseColor = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 108))
        val spannable = SpannableString(amountText)
        if (parseColor != 0) {
            // The span is applied only if the plain amount string occurs in the built text; for
            // example, maxMoney 12.9 becomes "12", because toInt truncates, and that substring is
            // what gets searched for.
            val start = amountText.indexOf(amount)
            if (start >= 0) {
                // The size is 63 in dp units because the second argument is true; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not pick
                // up the style.
                spannable.setSpan(AbsoluteSizeSpan(63, true), start, amount.length + start, 33)
                ByteTextSource.setForegroundColor(parseColor, spannable, start, amount.length + start, 33)
            }
        }
        amountView.text = spannable

        // 读取应用名称,失败时为空字符串
        val appName = try {
            val packageManager = AppComponentHolder.baseAppComponent.context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.context.packageName, 0
            )
            // If applicationInfo is null, the resulting NullPointerException is caught below as
            // well; so is a missing package or resource.
            val labelRes = packageInfo.applicationInfo!!.labelRes
            AppComponentHolder.baseAppComponent.context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val tipBuilder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 245)).append(appName)
        binding.tvTip.text = ByteTextSource.buildWithTail(byteArrayOf(), 234, tipBuilder)

        // Equal amounts count as reached, so money == maxMoney takes the first branch.
        if (money >= maxMoney) {
            binding.btnWithdraw.text = StringDecoder.decode(byteArrayOf(), 178)
        } else {
            binding.btnWithdraw.text = ByteDecoder.decode(byteArrayOf(), 132)
        }
        AnimationLauncher.play(binding.btnWithdraw, this)
        binding.btnWithdraw.setOnClickListener(WithdrawCashCopyListener(this))
        binding.ivClose.setOnClickListener(WithdrawCashCloseListener(this))
        binding.progressView.mMoney = money
        // The maximum is truncated to an Int here, while mMoney keeps its fraction.
        binding.progressView.mMax = maxMoney.toInt()
    }

    override fun getDialogWidth(): Int =
        DialogSize.screenWidth() - AppComponentHolder.baseAppComponent.context.dip(74)

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            ByteDecoder.decode(byteArrayOf(), 207)
            StringDecoder.decode(byteArrayOf(), 149)
            StringDecoder.decode(byteArrayOf(), 83)
        }
    }
}
