/*
 * A prize wheel that binds its layout and builds a weighted pool of three rotation ranges, one per
 * LotteryType. On a throttled tap of the start image it draws a range, maps the range's first
 * value back to a type, and spins to a random value inside that range. runLotteryAnimation tells
 * OnLotteryAnimListener when the spin starts and ends and reveals the result view. Setters forward
 * the auto-lottery count, state and switch listener to the auto view, and show stage items in a
 * horizontal three-row grid whose clicks go to itemClickListener. Both listeners are dropped on
 * detach.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryLayoutLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.model.entity.StageItem
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.OnLotteryAnimListener
import com.mc.cpyr.module_lottery.mvvm.view.OnStageItemClickListener
import com.mc.cpyr.module_lottery.mvvm.view.adapter.LotteryStageAdapter
import com.weighted.random.core.WeightedRandom

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

class LotteryView : ConstraintLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: GameLotteryLayoutLotteryBinding
    private var stageAdapter: LotteryStageAdapter? = null
    private var stageItems: MutableList<StageItem>? = null
    private var ratio = 0f
    private var lotteryAnimListener: OnLotteryAnimListener? = null
    private var itemClickListener: OnStageItemClickListener? = null
    /**
     * Each entry is a range of end values for the wheel's rotation, weighted by its LotteryType's
     * weight.
     */
    private val weightedPool : WeightedRandom<IntRange>

    constructor(context: Context) : super(context, null, 0) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.game_lottery_layout_lottery, this, true
        )
        stageItems = mutableListOf()
        weightedPool = WeightedRandom()
        // The range starts 20, 60 and 150 are distinct because the click handler recovers the type
        // from range.first. Changing one without changing the when below sends that range to
        // GIFT_BAG.
        weightedPool.add(WeightedRandom.Item(IntRange(20, 50)), LotteryType.GOLD.weight)
        weightedPool.add(WeightedRandom.Item(IntRange(60, 70)), LotteryType.RED_PACKET.weight)
        weightedPool.add(WeightedRandom.Item(IntRange(150, 200)), LotteryType.GIFT_BAG.weight)

        // throttleFirst keeps the first tap and drops any others within one second, which matches
        // the 1000 ms spin.
        binding.lotteryStartIv
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                // 按权重随机选取停止区间
                val range = weightedPool.next()
                val lotteryType = when (range.first) {
                    // For example, a drawn range of 60..70 gives RED_PACKET, and a random 64 spins
                    // the wheel from 0 to 64. Any start other than 20 or 60 falls to GIFT_BAG.
                    20 -> LotteryType.GOLD
                    60 -> LotteryType.RED_PACKET
                    else -> LotteryType.GIFT_BAG
                }
                runLotteryAnimation(lotteryType, 0f, range.random().toFloat())
            })
    }

    /**
     * 抽奖次数
     */
    private var lotteryNum = 0

    fun setLotteryNum(lotteryNum: Int) {
        this.lotteryNum = lotteryNum
        binding.lotteryAutoView.setAutoNum(lotteryNum)
    }

    /**
     * 转盘动画
     */
    fun runLotteryAnimation(lotteryType: LotteryType,vararg  frames: Float) {
        binding.lotteryRotateView.clearAnimation()
        // frames are keyframes for the property named by the oO00Oo result. The click handler
        // passes 0f first, so each spin restarts from 0 rather than from the previous stop.
        val animation = ObjectAnimator.ofFloat(binding.lotteryRotateView, oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0.oO00Oo(byteArrayOf(), 34),*frames)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = 1000
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lotteryAnimListener?.onLotteryStart(lotteryType)
            }

            // On Android, onAnimationEnd also runs after a cancel, so the result view appears and
            // onLotteryEnd fires even for an interrupted spin.
            override fun onAnimationEnd(animation: Animator) {
                binding.lotteryResultView.visibility = View.VISIBLE
                lotteryAnimListener?.onLotteryEnd(lotteryType)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animation.start()
    }

    /**
     * 设置转动状态监听器
     */
    fun setLotteryAnimListener(lotteryAnimListener: OnLotteryAnimListener?) {
        this.lotteryAnimListener = lotteryAnimListener
    }

    override fun onDetachedFromWindow() {
        // Clearing the listeners means a detached view keeps no reference to its host. After
        // reattaching, they must be set again.
        lotteryAnimListener = null
        itemClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 自动抽奖开关
     */
    fun setAutoLotterySwitch(isAuto: Boolean) {
        binding.lotteryAutoView.setAutoLottery(isAuto)
    }

    fun  setStageItemData(items: MutableList<StageItem>) {
        stageItems = items
        // Each call builds a new adapter that replaces the old one. The adapter's handler reads
        // itemClickListener at click time, so a listener set after this call is still used.
        stageAdapter = LotteryStageAdapter(items)
        // With HORIZONTAL orientation the span count of 3 is the number of rows, and the grid
        // scrolls sideways.
        val manager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        binding.lotteryStageRv.layoutManager = manager
        binding.lotteryStageRv.adapter = stageAdapter
        stageAdapter?.setOnItemClickListener { adapter, view, position ->
            itemClickListener?.onItemClick(adapter, view, position)
        }
    }

    /**
     * 位置点击回调
     */
    fun setItemAdapterOnClickListener(listener: OnStageItemClickListener?) {
        this.itemClickListener = listener
    }

    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.lotteryAutoView.setSwitchListener(listener)
    }
}
