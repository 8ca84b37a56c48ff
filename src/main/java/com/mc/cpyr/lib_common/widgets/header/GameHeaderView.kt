/*
 * Builds a game header by inflating a data-bound layout into this ConstraintLayout when it is
 * constructed. Its setters forward values to the bound child views: the background, text colours,
 * money amount, icon, withdraw button and cornucopia button. Every setter uses only binding, which
 * init fills, so any of them can be called once the header is constructed.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import widgetkit.background.ViewBackgrounds

import app.modules.lib.common.databinding.LibcommonFragmentHeaderBinding
import app.modules.lib.common.R

/**
 * 游戏顶部视图
 */
class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {
    private lateinit var binding: LibcommonFragmentHeaderBinding

    init {
        // Because attachToRoot is true, the inflated views become children of this header, and
        // binding keeps references to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.libcommon_fragment_header, this, true)
    }

    /**
     * 设置背景
     */
    fun setImageBackground(@DrawableRes resId: Int) {
        binding.backgroundLayout.setBackgroundResource(resId)
    }

    /**
     * 设置背景颜色
     */
    fun setImageBackgroundColor(color: Int) {
        // Here color is applied as a colour value through ViewBackgrounds, not as the drawable
        // resource id that setImageBackground takes.
        ViewBackgrounds.setBackgroundColor(binding.backgroundLayout, color)
    }

    /**
     * 设置文字颜色
     */
    fun setTxColor(color: Int) {
        // One colour is applied to all three texts, so the label, money and sub-label cannot be
        // coloured separately through this method.
        binding.labelText.setTextColor(color)
        binding.moneyText.setTextColor(color)
        binding.subLabelText.setTextColor(color)
    }

    /**
     * 金额
     */
    fun setMoney(value: String) {
        binding.moneyText.text = value
    }

    /**
     * 提现点击事件
     */
    fun setWithdrawClickListener(action: OnClickListener?) {
        binding.withdrawButton.setOnClickListener(action)
    }

    /**
     * 图标
     */
    fun setIcon(id: Int) {
        binding.iconImage.setImageResource(id)
    }

    /**
     * 去聚宝盆背景
     */
    fun setGo2CornucopiaBackground(bg: Int) {
        binding.go2CornucopiaButton.setBackgroundResource(bg)
    }

    /**
     * 去聚宝盆 点击事件
     */
    fun setGo2CornucopiaClickListener(action: OnClickListener?) {
        binding.go2CornucopiaButton.setOnClickListener(action)
    }

    /**
     * 去聚宝盆 文字
     */
    fun setGo2CornucopiaText(text: String) {
        binding.go2CornucopiaButton.text = text
    }

    /**
     * This returns the header itself typed as a ViewGroup, so callers can add it to a container
     * without a cast.
     */
    val view: ViewGroup
        get() = this
}
