/*
 * Runs a lottery dial screen. The start button is throttled; each accepted press spends one
 * remaining chance, draws a weighted reward range, advances task progress and saves the data
 * through a view model scoped to the activity. The view model's lotteryResult observer then turns
 * the dial to the slot that matches the drawn entry's weight. Reward dialogs opened through the ad
 * helper end in a coin fly animation, or in a gold-value animation with a sound. Config loaded in
 * initData seeds lotteryData and residueCount, and their observers rebuild the task grid and the
 * chance counter.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.frame.core.sdk.net.api.ApiService
import app.lib.common.base.util.log.AppLog as LoggerFactory
import com.jakewharton.rxbinding3.view.clicks
import app.ad.callback.AdLoader as AdManager
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.ToastMessage
import app.notify.state.MmkvHolder
import app.settings.decimal.WagerPresenter
import app.reward.dialog.GiftBigDialogFragment as BigRewardDialog
import app.reward.dialog.LotteryRedPacketFragment as ChanceDialog
import app.reward.dialog.RewardAdLoader as DialogHelper
import app.reward.dialog.AwardDialogFragment as NormalRewardDialog
import app.reward.dialog.LotteryRedPacketSucFragment as RewardResultDialog
import app.gold.sync.UpdateScheduler
import app.anim.fly.AnimHelper as CoinFlyAnimator
import com.mc.cpyr.lib_common.utils.Model
import app.anim.fly.Tracker
import app.anim.fly.MediaPlayerHolder
import lottery.animation.lifecycle.LifecycleAnimator
import lottery.ui.handler.AnimationEndListener
import lottery.ui.handler.PlayStateObserver
import lottery.ui.handler.WalletGoldObserver
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.createAnimHelper
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryBean
import com.mc.cpyr.module_lottery.mvvm.view.adapter.TaskAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.proxy.cache.WeightedPicker
import app.analytics2.EventReporter
import app.ui.toast.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<LotteryViewModel, GameLotteryFragmentDialBinding>() {
    /**
     * Value animator built in initData and cleared in onDestroyView; playSpinEffect skips the
     * animation while this is null.
     */
    private var scaleAnimator: LifecycleAnimator? = null

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance;
     * provideViewModel hands it to the base class too.
     */
    private val lotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }

    private val dialogHelper: DialogHelper by lazy {
        DialogHelper(this)
    }
    private var lotteryAdapter: TaskAdapter? = null

    /**
     * Rotation animator for the dial; rotateView does nothing while this is null, which is the
     * case after onDestroyView.
     */
    private var rotationAnimator: LifecycleAnimator? = null

    var currentIndex = 0
    /**
     * Dial angle where the last spin stopped, normalised to 0..360; the next spin animates from
     * here.
     */
    private var currentRotation = 0f
    var lotteryResult: WeightedPicker.Entry<IntRange>? = null
    /**
     * Gold value reached by the previous playSpinEffect; the next call animates from this value to
     * the new one.
     */
    private var lastRotation = 0f
    private var items: List<LotteryBean.Task> = ArrayList()

    private fun getLogger() = LoggerFactory.getLogger(LotteryFragment::class.java.simpleName)

    fun getViewModel(): LotteryViewModel = lotteryViewModel
    fun getAnimatorHelper(): DialogHelper = dialogHelper

    /**
     * Opens the chance dialog. If the callback reports -1, a result dialog follows and then the
     * coin fly animation runs; any other value replays the gold effect and, if auto lottery is on,
     * presses start again.
     */
    fun confirmSpin(target: Int, timeout: Float) {
        dialogHelper.requestAd(
            ChanceDialog.newInstance(target), parentFragmentManager,
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63)
        ) { selected ->
            if (selected == -1) {
                dialogHelper.requestAd(
                    RewardResultDialog.newInstance(timeout), parentFragmentManager,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 140)
                ) { showAndStartSpin(this) }
            } else {
                if (isAutoLotteryEnabled(this)) {
                    // performClick goes through the same throttled clicks() stream as a user tap,
                    // so it spends a chance and starts another spin.
                    binding.layoutDial.ivStart.performClick()
                }
                playSpinEffect(this)
            }
        }
    }

    override fun initData() {
        val viewModelInstance = getViewModel()
        viewModelInstance.getLogger().d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 109))
        // The subscription is handed to the view model so it is disposed with it; on success both
        // LiveData are set on the main thread, and on failure the error is only logged.
        viewModelInstance.addDisposable(
            ApiService.getInstance()
                .getConfig(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewModelInstance.lotteryData.value = it; viewModelInstance.residueCount.value = it.residueNum },
                    { viewModelInstance.getLogger().d(it.toString()) }
                )
        )

        AdManager.showNativeAd(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 248),
            binding.layoutDial.flBanner,
            this
        ) { }
        // The ROTATION animator's play-state data feeds PlayStateObserver; the VALUE animator
        // below feeds WalletGoldObserver.
        rotationAnimator = createAnimHelper(
            this,
            AnimType.ROTATION
        ) { data ->
            data.observe(this, PlayStateObserver(this))
        }
        scaleAnimator = createAnimHelper(
            this,
            AnimType.VALUE
        ) { data ->
            data.observe(this, WalletGoldObserver(this))
        }
        binding.goldView.setOnClickListener(NavigateClickListener.instance)
        // Each emission creates a new adapter and layout manager: three rows scrolling
        // horizontally.
        getViewModel().lotteryData.observe(this, Observer { data ->
            binding.layoutDial.residueDegreeView.setAutoNum(data.residueNum)
            binding.layoutDial.residueDegreeView.setAutoLottery(data.autoLottery)
            items = data.tasks
            lotteryAdapter = TaskAdapter(items)
            binding.layoutDial.rvTasks.layoutManager =
                GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
            binding.layoutDial.rvTasks.adapter = lotteryAdapter
            lotteryAdapter?.setOnItemClickListener { _, _, _ -> }
        })

        getViewModel().residueCount.observe(this, Observer { data ->
            binding.layoutDial.residueDegreeView.setAutoNum(data)
        })
        // The button handler posts the same tasks list whose items it has just mutated, so
        // notifying the current adapter redraws the new progress.
        getViewModel().taskList.observe(this, Observer { data ->
            items = data
            lotteryAdapter?.notifyDataSetChanged()
        })
        getViewModel().lotteryResult.observe(this, Observer { result ->
            getLoggerOf(this).d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 182) + result.weight)
            lotteryResult = result
            rotateToSlot(
                this,
                result.weight,
                binding.layoutDial.ivDial,
            )
        })

        // The flag is written into the current lotteryData before updateAutoLottery is called; if
        // no data is loaded yet, only the update call runs.
        binding.layoutDial.residueDegreeView.setSwitchListener { _, checked ->
            getViewModel().lotteryData.value?.let {
                it.autoLottery = checked
            }
            getViewModel().updateAutoLottery()
        }
        // throttleFirst keeps the first click in each one-second window and drops the rest, so
        // fast taps cannot start overlapping spins.
        binding.layoutDial.ivStart.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy(onNext = {
            // 检查网络状态
            if (!UpdateScheduler.enabled) {
                ToastUtil.showToast(
                    getString(R.string.network_cnn_err)
                )
            } else {
                if (binding.layoutDial.vGuide.visibility == View.VISIBLE) {
                    binding.layoutDial.vGuide.visibility = View.GONE
                }
                val vm = getViewModel()
                // With no count loaded, 30 is assumed. Example: a count of 0 gives remaining -1,
                // which takes the branch that stores the value and posts a message instead of
                // spinning.
                val current = vm.residueCount.value ?: 30
                val remaining = current - 1
                if (remaining < 0) {
                    MmkvHolder.mmkv
                        .encode(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 43), remaining)
                    vm.message.value = ToastMessage(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 103))
                } else {
                    EventReporter.reportEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 223))
                    vm.residueCount.value = remaining
                    // 按权重抽取奖励区间
                    val random = WeightedPicker<IntRange>()
                    // The weights are 60, 15 and 25 out of 100; rotateToSlot picks the dial angle
                    // from this weight, not from the range.
                    random.addEntry(WeightedPicker.Entry(IntRange(20, 50)), 60)
                    random.addEntry(WeightedPicker.Entry(IntRange(60, 70)), 15)
                    random.addEntry(WeightedPicker.Entry(IntRange(150, 200)), 25)
                    vm.lotteryResult.value = random.pickEntry()
                    val data = vm.lotteryData.value
                    if (data != null) {
                        data.residueNum = remaining
                        // Spins used so far. Example: totalNum 30 and remaining 27 give spinNum 3,
                        // so the first task gains one step of progress.
                        val spinNum = data.totalNum - remaining
                        val builder = StringBuilder()
                        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OoOoOo(byteArrayOf(), 144, builder, spinNum)
                        vm.getLogger().d(
                            builder.append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 17)).toString()
                        )
                        // Spins 1 to 5 advance the first task, 6 to 15 the second, and 16 to 30
                        // the third; the first two are marked complete only when progress lands
                        // exactly on 5 or 10.
                        if (spinNum < 6) {
                            val task = data.tasks[0]
                            if (++task.progress == 5) {
                                task.completed = true
                            }
                            vm.taskList.value = data.tasks
                        } else if (spinNum < 16) {
                            val task = data.tasks[1]
                            if (++task.progress == 10) {
                                task.completed = true
                            }
                            vm.taskList.value = data.tasks
                        } else if (spinNum < 31) {
                            val task = data.tasks[2]
                            // The third task's progress stops at 30, and the task is marked
                            // complete when progress equals 15.
                            if (data.tasks[2].progress < 30) {
                                data.tasks[2].progress++
                            }
                            if (task.progress == 15) {
                                task.completed = true
                            }
                            vm.taskList.value = data.tasks
                        }
                    }

                    // Saves whatever lotteryData holds, including the residueNum and task changes
                    // made above.
                    vm.saveLotteryData(vm.lotteryData.value)
                }
            }
        })
        // Every gold value emitted while the fragment is active replays the gold animation and
        // sound.
        WagerPresenter.instance.getSubject()
            .observe(this, Observer<Float> {
            playSpinEffect(this)
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun rotateToSlot(self: LotteryFragment, target: Int, indicatorView: View) {
            when (target) {
                25 -> {
                    self.getLogger().d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 63))
                    self.rotateView(indicatorView, self.currentRotation, 1620f)
                    self.currentRotation = 180f
                }

                60 -> {
                    self.getLogger().d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 26))
                    self.rotateView(indicatorView, self.currentRotation, 1710f)
                    self.currentRotation = 270f
                }

                15 -> {
                    self.getLogger().d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 221))
                    self.rotateView(indicatorView, self.currentRotation, 1755f)
                    self.currentRotation = 315f
                }
            }

        }

        @JvmStatic
        fun getLoggerOf(self: LotteryFragment) = self.getLogger()

        @JvmStatic
        fun isAutoLotteryEnabled(self: LotteryFragment): Boolean =
            self.getViewModel().lotteryData.value?.autoLottery == true

        @JvmStatic
        fun showAndStartSpin(self: LotteryFragment) {
            val resultIndicatorPlaceholder = self.binding.ivCoin
            if (resultIndicatorPlaceholder.visibility != View.VISIBLE) {
                self.binding.ivCoin.visibility = View.VISIBLE
            }
            CoinFlyAnimator.runFlyAnimation(
                self.binding.rootLayout,
                self.binding.ivCoin,
                self.binding.goldView.targetView(),
                4,
                AnimationEndListener(self)
            )
        }

        /**
         * Routes by reward weight: 60 and 25 open reward dialogs that end in the coin fly
         * animation, and 15 opens the chance flow, with timeout passed as its target and clickX as
         * its timeout.
         */
        @JvmStatic
        fun handleSpinRequest(
            self: LotteryFragment,
            target: Int?,
            clickX: Float,
            timeout: Int = 5
        ) {
            when (target) {
                60 -> {
                    self.getAnimatorHelper().requestAd(
                        NormalRewardDialog.create(clickX),
                        self.parentFragmentManager,
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 100)
                    ) { showAndStartSpin(self) }
                }

                15 -> self.confirmSpin(timeout, clickX)

                25 -> {
                    self.getAnimatorHelper().requestAd(
                        BigRewardDialog.newInstance(clickX),
                        self.parentFragmentManager,
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 10)
                    ) { showAndStartSpin(self) }
                }
            }
        }

        @JvmStatic
        fun playSpinEffect(self: LotteryFragment) {
            // Swaps the stored value before animating, so the next call starts from the value
            // reached here.
            val previousRotation = self.lastRotation
            val targetRotation = WagerPresenter.instance.getCurrentValue()
            self.lastRotation = targetRotation
            val scaleAnimator = self.scaleAnimator
            if (scaleAnimator != null) {
                val indicatorPlaceholder = self.binding.ivCoin
                scaleAnimator.animate(indicatorPlaceholder, 1000L, previousRotation, targetRotation)
            }
            val context = self.requireContext()
            // One player is shared through MediaPlayerHolder and created lazily from the
            // application context; onDestroyView releases it and clears it.
            if (MediaPlayerHolder.player == null) {
                MediaPlayerHolder.player = MediaPlayer.create(
                    context.applicationContext,
                    com.mc.cpyr.lib_common.R.raw.libcommon_gold
                )
            }
            MediaPlayerHolder.player?.start()
        }

    }

    override fun initLayout() {
        EventReporter.reportEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 43))
        binding.setViewModel(getViewModel())
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): GameLotteryFragmentDialBinding {
        val bindingPlaceholder = GameLotteryFragmentDialBinding.inflate(inflater, parent, false)
        return bindingPlaceholder
    }

    override fun provideViewModel(): LotteryViewModel = getViewModel()
    /**
     * The vararg list gives the animator its keyframes, for example start angle and target angle,
     * over two seconds.
     */
    fun rotateView(imageView: View, vararg values: Float) {
        rotationAnimator?.apply {
            animate(imageView, 2000L, *values)
        }
    }

    /**
     * Releasing the shared player here means the next playSpinEffect has to create a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scaleAnimator = null
        rotationAnimator = null
        MediaPlayerHolder.player?.release()
        MediaPlayerHolder.player = null
    }

    override fun onResume() {
        super.onResume()
        Tracker.setModel(Model.LOTTERY)
    }
}
