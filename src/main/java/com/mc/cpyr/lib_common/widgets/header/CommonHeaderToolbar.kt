/*
 * Custom toolbar view that inflates its layout through data binding, reads a background drawable
 * and an integer theme from XML attributes, and uses the theme to show or hide the wallet view and
 * back button. Both buttons get click listener objects built with this toolbar. Callers can set a
 * ToolbarListener through the public property or its setter, and can push a balance that is passed
 * on to the embedded wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.ToolbarBinding
import app.feature.ui.header.ToolbarActionClickListener
import app.feature.ui.header.ToolbarBackClickListener

/**
 * 头部
 */
class CommonHeaderToolbar  constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private lateinit var binding: ToolbarBinding
    private var theme: Int = 0
    private var background: Drawable
    var listener: ToolbarListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.libcommon_view_toolbar, this, true)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        var bg = typedArray.getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg)
        // When the bg attribute is absent, the container falls back to a plain white
        // ColorDrawable.
        this.background = bg ?: ColorDrawable(Color.WHITE)
        theme = typedArray.getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme, 0)
        // Theme 0 hides the wallet and keeps the back button, 1 shows both, and 2 shows the wallet
        // but hides the back button.
        binding.walletView.setVisibility(if (theme != 0) VISIBLE else GONE)
        binding.backButton.setVisibility(if (2 == theme) GONE else VISIBLE)
        binding.container.setBackground(background)
        // Every attribute is read before recycling, because the TypedArray must not be touched
        // after this call.
        typedArray.recycle()
        
        // 设置事件监听器
        binding.backButton.setOnClickListener(ToolbarBackClickListener(this))
        binding.walletView.setOnClickListener(ToolbarActionClickListener(this))
    }



    /**
     * 获取钱包视图
     */
    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    /**
     * 设置工具栏监听器
     */
    fun setToolbarListener(listener: ToolbarListener) {
        this.listener = listener
    }

    /**
     * 工具栏的点击事件监听器
     */
    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

    /**
     * 设置钱包余额
     */
    fun setWalletBalance(balance: Float) {
        // The wallet view animates from its currently shown value to this one rather than jumping
        // to it.
        binding.walletView.setUserGold(balance)
    }
}
