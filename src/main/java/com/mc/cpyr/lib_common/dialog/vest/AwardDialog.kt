/*
 * Shows a reward dialog that lets the user either close it or tap the icon to watch a rewarded ad.
 * A successful ad switches the dialog to its finished state and adds amount times multiplier to
 * the WagerPresenter value. awardType drives every branch: it is read from the arguments and
 * changed only by the ad callback. onActivityCreated reads the arguments, logs an event per
 * Tracker source, loads the multiplier, wires the layout, click and ad handlers, and renders the
 * texts. The render helpers read the fields, so amount, awardType and multiplier must be set
 * before they run.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.R
import app.ad.dialog.AdLauncher
import ads.splash.SplashAdController
import app.functional.ValueConsumer
import app.reward.dialog.BaseBindingDialogFragment
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardBinding
import app.anim.fly.ActivityLayoutUtils as LottieOverlay
import app.anim.fly.Tracker
import app.anim.fly.Toaster
import app.settings.decimal.WagerPresenter

import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppProxy
import com.tools.codec.bytes.decoder.ByteDecoder
import com.tools.text.span.helper.TextHelper
import guard.strings.StringDecoder
import tools.ext.android.dimen.dip as dp2px

/**
 * 通用奖励
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<LibcommonDialogAwardBinding>() {
    /**
     * Read from the arguments with default 1. Branches test 1 and 2 separately, so a value such as
     * 3 logs like the finished state but still launches the ad on icon tap.
     */
    private var awardType = 1 // 1 看视频 2 已完成观看
    /**
     * Stays 0 when the arguments are missing or lack this key, because the current value is passed
     * as the getFloat default.
     */
    private var amount = 0f // 领取金额
    /**
     * Replaced by WagerPresenter's level in onActivityCreated before any price is formatted.
     */
    private var multiplier = 1 // 翻倍倍数

    /**
     * Created only on first access, which is the first layout change of the root view.
     */
    private val stateLazy = lazy {
        LottieOverlay()
    }

    companion object {
        init {
            // Decoded values are not kept
            ByteDecoder.decode(byteArrayOf(), 118)
            StringDecoder.decode(byteArrayOf(), 221)
            StringDecoder.decode(byteArrayOf(), 128)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // With null arguments both amount and awardType keep their initial values (0 and 1).
        arguments?.let {
            amount = it.getFloat(ByteDecoder.decode(byteArrayOf(), 71), amount)
            awardType = it.getInt(StringDecoder.decode(byteArrayOf(), 247), 1)
        }

        // Type 1 logs a single event. Otherwise the event depends on the Tracker source ordinal,
        // and ordinals other than 3, 4, 5 and 9 log nothing.
        if (1 == awardType) {
            EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 81))
        } else {
            Tracker.observeSource { source ->
                when (source.ordinal) {
                    3 -> {
                        EventDispatcher.logError(
                                ByteDecoder.decode(byteArrayOf(), 64)
                        )
                    }
                    4 -> {
                        EventDispatcher.logError(
                                StringDecoder.decode(byteArrayOf(), 253)
                        )
                    }
                    5 -> {
                        EventDispatcher.logError(
                                ByteDecoder.decode(byteArrayOf(), 74)
                        )
                    }
                    9 -> {
                        // Chained XOR decoding of an inline string
                        val bytes = byteArrayOf()
                        var index = 24
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (195 xor bytes[0].toInt()).toByte()
                        EventDispatcher.logError(String(bytes))
                    }
                }
            }
        }

        // Must run before updatePriceText below, since the type-1 and finished prices multiply by
        // it.
        multiplier = WagerPresenter.instance.getLevel()

        binding.rootLayout.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
            // The listener removes itself on the first call, so the overlay is added exactly once
            // even if the layout changes again.
            override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
            ) {
                //第一次布局改变时闪光
                v.removeOnLayoutChangeListener(this)

                val icon = binding.iconView
                // Integer math centres the overlay on the icon, then shifts it left. Example:
                // width 200px and dp2px(40)=80 at density 2 gives 100-80=20.
                val translationX = icon.width / 2 - requireActivity().dp2px(40)
                val translationY = requireActivity().dp2px(10)
                stateLazy.value.addLottieOverlay(
                        binding.rootLayout,
                        icon,
                        translationX,
                        translationY
                )
            }
        })


        // Closing logs by awardType or source, then reports result -3 and dismisses. The
        // state-loss variant avoids the exception a plain dismiss throws after state is saved.
        binding.closeView.setOnClickListener {
            Tracker.observeSource { from ->
                if (1 == awardType) {
                    EventDispatcher.logError(
                            StringDecoder.decode(byteArrayOf(), 9)
                    )
                } else {
                    when (from.ordinal) {
                        3 -> {
                            EventDispatcher.logError(
                                    StringDecoder.decode(byteArrayOf(), 38)
                            )
                        }
                        4 -> {
                            EventDispatcher.logError(
                                    ByteDecoder.decode(byteArrayOf(), 38)
                            )
                        }
                        5 -> {
                            EventDispatcher.logError(
                                    StringDecoder.decode(byteArrayOf(), 130)
                            )
                        }
                        9 -> {
                            // Chained XOR decoding of an inline string
                            val bytes = byteArrayOf()
                            var index = 25
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (155 xor bytes[0].toInt()).toByte()
                            EventDispatcher.logError(String(bytes))
                        }
                    }
                }
            }

            // The icon tap in the finished state uses the same -3 code.
            setResult(-3)


            dismissAllowingStateLoss()
        }


        val isFinishAd = 2 == awardType

        val price = WagerPresenter.instance.formatValue(amount * 2)

        // On first render the title follows awardType, while the price text below is rendered with
        // isFinishAd false so its value comes from awardType alone.
        updateTitle(isFinishAd)

        updatePriceText(false)

        // initModel is called before getCurrentValue is read for the tip; the ad-success path
        // repeats the same order.
        WagerPresenter.instance.run {
            initModel()
            setTipText(formatValue(getCurrentValue()))

        }

        binding.iconView.setOnClickListener {
            // Once the reward is finished, tapping the icon behaves like close: it logs, sets -3,
            // dismisses and returns without showing an ad.
            if (2 == awardType) {
                Tracker.observeSource { source ->
                    when (source.ordinal) {
                        3 -> {
                            EventDispatcher.logError(
                                    StringDecoder.decode(byteArrayOf(), 29)
                            )
                        }
                        4 -> {
                            EventDispatcher.logError(
                                    ByteDecoder.decode(byteArrayOf(), 170)
                            )
                        }
                        5 -> {
                            EventDispatcher.logError(
                                    ByteDecoder.decode(byteArrayOf(), 53)
                            )
                        }
                        9 -> {
                            // Chained XOR decoding of an inline string
                            val bytes = byteArrayOf()
                            var index = 35
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (28 xor bytes[0].toInt()).toByte()
                            EventDispatcher.logError(String(bytes))
                        }
                    }
                }

                setResult(-3)

                dismissAllowingStateLoss()

                return@setOnClickListener
            }
            EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 226))
            // Status ordinal 5 is treated as a completed ad and 7 as a failure toast; every other
            // status is ignored.
            AdLauncher.showAd(requireActivity(), ByteDecoder.decode(byteArrayOf(), 79)) { status ->
                when (status.ordinal) {
                    5 -> {
                        // Set before updatePriceText so it takes the finished branch. Example:
                        // amount 0.5 and multiplier 3 give addValue 1.5, the price shows 1.5 and
                        // priceText is hidden.
                        awardType = 2

                        updateTitle(true)
                        val addValue = amount * multiplier

                        updatePriceText(true)

                        WagerPresenter.instance.run {
                            initModel()
                            setTipText(formatValue(getCurrentValue()))
                        }


                        // The tip text above is built from getCurrentValue before this addition is
                        // applied.
                        WagerPresenter.instance.addValue(addValue)
                    }
                    7 -> {
                        Toaster.showToast(
                                getString(R.string.get_award_err),
                                binding.iconView
                        )
                    }
                }
            }
        }

        // Loads an ad into adContainer with this fragment passed along; the result callback is
        // empty, so its outcome does not affect the dialog.
        SplashAdController.instance.requestAdForGroup(
                StringDecoder.decode(byteArrayOf(), 33),
                binding.adContainer,
                this,
                ValueConsumer { }
        )
    }

    /**
     * In the finished state the title gets fixed text and its compound drawables are cleared.
     * Otherwise a base text gets extra text appended while AppProxy is not ready to start.
     */
    fun updateTitle(isFinishAd: Boolean) {
        if (isFinishAd) {
            binding.titleText.apply {
                text = ByteDecoder.decode(byteArrayOf(), 54)

                setCompoundDrawables(null, null, null, null)
            }
        } else {
            binding.titleText.apply {
                var word = StringDecoder.decode(byteArrayOf(), 103)
                if (!AppProxy.isReadyToStart()) {
                    word = TextHelper.appendDecoded(byteArrayOf(), 228, StringBuilder(), word)
                }

                text = word
            }
        }
    }

    fun updatePriceText(isFinishAd: Boolean) {
        // Type 1 shows amount×multiplier and other types show amount, while isFinishAd forces
        // amount×multiplier. Example: amount 2, multiplier 5, type 2, not finished formats 2.
        var price = if (1 == awardType) {
            WagerPresenter.instance.formatValue(amount * multiplier)
        } else {
            WagerPresenter.instance.formatValue(amount)
        }
        if (isFinishAd) {
            price = WagerPresenter.instance.formatValue(amount * multiplier)
        }


        // priceText is visible only for type 1, and its text uses the raw float amount rather than
        // the formatted price.
        binding.priceText.setVisibility(
                if (1 == awardType) View.VISIBLE else View.GONE
        )

        binding.priceText.text = "${ByteDecoder.decode(byteArrayOf(), 50)}${amount}"


        // A type-dependent prefix, then the formatted price, then the 元 suffix.
        val amountStr = "${
            if (1 == awardType) {
                ByteDecoder.decode(byteArrayOf(), 178)
            } else {
                ByteDecoder.decode(byteArrayOf(), 71)
            }
        }${price}元"
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A parsed
        // value of 0 (fully transparent) skips all styling.
        val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 205))
        val spannable = SpannableString(amountStr)
        if (color != 0) {
            // indexOf finds the first match, so the span lands on the prefix if it already
            // contains the same characters as price.
            val start = amountStr.indexOf(price)
            if (start >= 0) {
                // The size is 39 in dip units because the second argument is true, and it applies
                // only to the price characters.
                spannable.setSpan(
                        AbsoluteSizeSpan(39, true), start, start + price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                TextHelper.setColorSpan(
                        color, spannable, start, start + price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                price.length
            }
        }
        binding.amountText.text = spannable
    }

    /**
     * Inflated without attaching to parent, as the dialog base class attaches it.
     */
    override fun createBinding(
            inflater: LayoutInflater, parent: ViewGroup?
    ): LibcommonDialogAwardBinding {
        return LibcommonDialogAwardBinding.inflate(inflater, parent, false)
    }

    /**
     * Cancels and drops the close view's timer before super.onDestroyView() so it stops with the
     * view.
     */
    override fun onDestroyView() {
        binding.closeView.run {
            timer?.cancel()
            timer = null
        }

        super.onDestroyView()
    }

    /**
     * Prefixes the given string, which callers pass as the formatted current WagerPresenter value.
     */
    fun setTipText(str: String) {
        binding.tipText.text = "${StringDecoder.decode(byteArrayOf(), 61)}${str}"
    }
}
