/*
 * Wallet badge view that inflates its layout, hides itself when AppProxy reports it is ready to
 * start, and paints its container with a rounded rectangle whose color comes from an XML
 * attribute. Converting the corner radius needs display density. So init gets an Application from
 * the shared slot o00Oo.o00Oo, or else by reflection, and stores it back so later instances skip
 * the lookup. Gold updates animate the shown number from its current text value to the new one.
 * Each frame goes to a WalletBalanceUpdater built with this view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.view.View
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.proxy.cache.AppProxy
import com.guard.strings.codec.impl.StringDecoder
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.UserWalletBinding
import app.feature.ui.header.WalletBalanceUpdater
import o0o00.o0O0Oo0o.oOoOoOo.o00Oo.o00Oo
import o0o00.o0O0Oo0o.oOoOoOo.o00Oo.oOoOoOo

/**
 * 用户信息，钱包
 */
class CommonUserWalletView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    val binding: UserWalletBinding
    var walletColor: String

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_user_wallet, this, true)
        setVisibility(if(AppProxy.isReadyToStart()) GONE else VISIBLE)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        var wltcolor = typedArray.getString(R.styleable.CommonUserWalletView_common_wallet_color)
        this.walletColor = wltcolor ?: StringDecoder.decode(byteArrayOf(), 169)

        val container = binding.container
        // 圆角矩形背景，颜色取自 walletColor
        val properties = oOoOoOo()
        properties.oOoOoOo = GradientDrawable.RECTANGLE
        // An empty or unparseable color string gives 0, which as an ARGB int is fully transparent.
        // A parse failure is only logged.
        properties.o0Ooo000 = if (walletColor.isNotEmpty()) {
            try {
                Color.parseColor(walletColor.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
        var application = o00Oo.o00Oo
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            // Tries ActivityThread.currentApplication first and AppGlobals.getInitialApplication
            // second.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    // Reached only when both reflective lookups fail, so construction of the view
                    // aborts.
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            o00Oo.o00Oo = application
        }
        val appResources: Resources = application!!.resources
        // 16dp converted to pixels; for example, a density of 3.0 gives 48f.
        properties.o00Oo = 16f * appResources.displayMetrics.density
        val drawable = GradientDrawable()
        drawable.setColor(properties.o0Ooo000)
        val cornerRadius = properties.o00Oo
        // A zero radius leaves the drawable's default sharp corners untouched.
        if (cornerRadius != 0f) {
            drawable.cornerRadius = cornerRadius
        }
        drawable.shape = properties.oOoOoOo
        container.background = drawable
        typedArray.recycle()
    }

    /**
     * 以动画方式更新金币数
     */
    /** The view that flying coins land on. */
    fun targetView(): View = binding.goldText

    fun setUserGold(goldValue:Float) {
        // Text that is not a number, such as an empty label, starts the animation at 0f. For
        // example, text "12.5" with goldValue 20 animates from 12.5 to 20 over one second.
        val current = binding.goldText.text.toString().toFloatOrNull() ?: 0f
        val target = goldValue

        val animator = ValueAnimator.ofFloat(current, target)
        animator.duration = 1000L
        animator.addUpdateListener(WalletBalanceUpdater(this))
        animator.start()
    }
}
