/*
 * Drives the scratch-card page. initLayout ties the view model's LiveData events to the marquee
 * and to ad-gated award dialogs, and ties the scratch button, toolbar and bottom toggle to their
 * handlers. A throttled scratch tap subscribes CompositionLoader to a LottieAnimObservable.
 * Separately, animationListener locks the button while newlAvd plays; when newlAvd ends, it spends
 * one remaining scratch, picks a weighted award, updates the counters and saves the user as JSON
 * through RxStore. The view model is scoped to the activity, so its counters and events are shared
 * with any other fragment of that activity.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog as Logger
import com.base.core.app.store.rx.RxStore
import app.lottie.model.LottieAnim
import app.lottie.model.LottieAnimObservable
import app.proxy.cache.WeightedPicker as WeightedRandom
import app.analytics2.EventReporter
import app.framework.gson
import app.mirorio.wallet.AdStatusHandler as AwardPopupCallback
import app.mirorio.wallet.AwardDialogCallback as ChoiceDialogCallback
import app.mirorio.wallet.ButtonPositionListener as ScratchBtnLayoutListener
import app.mirorio.wallet.CompositionLoader
import app.mirorio.wallet.MirorioRefreshLambda as AmountDialogCallback
import app.mirorio.wallet.ResetMirorioAction as ResultDialogCallback
import app.mirorio.wallet.ScratchAnimationListener as FlyAnimEndCallback
import app.mirorio.wallet.WalletBalanceObserver as AnimValueObserver
import com.jakewharton.rxbinding3.view.clicks
import com.mc.cpyr.game.bean.UserInfo
import com.mc.cpyr.game.viewmodel.SaveUserErrorConsumer
import com.mc.cpyr.game.viewmodel.SaveUserSuccessConsumer
import com.mc.cpyr.game.viewmodel.MirorioViewModel
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.ToastMessage as MessageEvent
import app.settings.decimal.WagerPresenter
import app.reward.dialog.AwardDialogFragment as AwardAmountDialog
import app.reward.dialog.LotteryRedPacketFragment as AwardChoiceDialog
import app.reward.dialog.LotteryRedPacketSucFragment as AwardResultDialog
import app.reward.dialog.RewardAdLoader as DialogShower
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.feature.ui.anim.AnimationLauncher
import app.gold.sync.UpdateScheduler
import app.ad.callback.AdLoader as PopupManager
import app.anim.fly.AnimHelper as FlyAnimUtils
import com.mc.cpyr.lib_common.utils.Model
import app.anim.fly.Tracker as ModelTracker
import app.anim.fly.ActivityLayoutUtils as PageState
import app.anim.fly.MediaPlayerHolder
import app.anim.fly.DateUtils as TimeUtils
import lottery.animation.lifecycle.GroupAnimation as AlphaAnimController
import lottery.animation.lifecycle.LifecycleAnimator as AnimController
import com.mc.cpyr.lib_common.utils.anim.AnimType
import lottery.animation.lifecycle.ObjectFloatAnimation as RotationAnimController
import lottery.animation.lifecycle.FloatAnimation as TranslationAnimController
import lottery.animation.lifecycle.ObjectAnimatorController as ValueAnimController
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.feature.ui.marquee.anim.MarqueeStarter as MarqueeStartRunnable
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.text.cipher.core.impl.StringCipher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseFragment<MirorioViewModel, GameScratchFragmentMirorioBinding>() {

    companion object {
        const val defaultIndex = 0

        // 金币飞向顶部栏的动画
        @JvmStatic
        fun playFlyAnimation(fragment: MirorioFragment) {
            val greyCircle: View = fragment.binding.scratchLayout.greyCircle
            // greyCircle is the start view of the flight, so it is made visible before the fly
            // animation measures it. FlyAnimEndCallback receives the fragment so it can act when
            // the flight ends.
            if (greyCircle.visibility != View.VISIBLE) {
                fragment.binding.scratchLayout.greyCircle.visibility = View.VISIBLE
            }
            FlyAnimUtils.runFlyAnimation(
                fragment.binding.rootLayout,
                fragment.binding.scratchLayout.greyCircle,
                fragment.binding.headerToolbar.getWalletView().targetView(),
                4,
                FlyAnimEndCallback(fragment)
            )
        }
    }

    /**
     * This is a plain Lazy property, not a delegate, so PageState is only built when
     * stateLazy.value is first read.
     */
    val stateLazy = lazy {
        PageState()
    }
    /**
     * The view model is scoped to the activity through requireActivity(), so this must not be read
     * before the fragment is attached. NewInstanceFactory needs MirorioViewModel to have a
     * no-argument constructor.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MirorioViewModel::class.java)
    }
    /**
     * DialogShower is built on the first dialogShower() call and holds this fragment.
     */
    private val animatorLazy by lazy {
        DialogShower(this)
    }

    /**
     * Keeps the last WagerPresenter value, so each animateAndPlaySound run starts where the
     * previous one ended.
     */
    var currentAngle: Float = 0f
    var scratchAnimator: AnimController? = null
    /**
     * Mirrors the bottom navigation toggle and is updated by the listener set in initLayout.
     */
    var isChecked: Boolean = false

    /**
     * Every observer below uses this fragment as its lifecycle owner, so LiveData stops delivering
     * to it once the fragment is destroyed.
     */
    override fun initLayout() {
        EventReporter.reportEvent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 124))

        binding.scratchLayout.setMarqueeModel(viewModel())

        // 监听并设置跑马灯集合
        viewModel().marqueeMessages.observe(this, Observer<ArrayList<String>> { list ->
            val marqueeView = binding.scratchLayout.marqueeView
            // The marquee's own in and out animation resource ids are read here and handed
            // unchanged to MarqueeStartRunnable.
            val screenWidth: Int = marqueeView.inAnimResId
            val screenHeight: Int = marqueeView.outAnimResId
            // An empty list is ignored, so the marquee keeps its previous messages. post runs the
            // start later on the UI thread, after setMessages has taken effect.
            if (!list.isEmpty()) {
                marqueeView.setMessages(list)
                marqueeView.post(MarqueeStartRunnable(marqueeView, screenWidth, screenHeight))
            }
        })

        viewModel().scratchedEvent.observe(this, Observer<Boolean> { })

        // onAnimationEnd sets this event on every fourth scratch. The picked award type goes to
        // AwardPopupCallback, and the popup is shown through childFragmentManager.
        viewModel().awardDialogEvent.observe(this, object : Observer<GameAwardType> {
            override fun onChanged(type: GameAwardType) {
                PopupManager.showAd(
                    StringCipher.decode(byteArrayOf(), 191),
                    childFragmentManager,
                    AwardPopupCallback(this@MirorioFragment, type)
                )
            }
        })

        // Each Float event opens a new dialog instance through dialogShower(), using the parent
        // fragment manager rather than the child one.
        viewModel().choiceDialogEvent.observe(this, Observer<Float> { value ->
            val floatValue: Float = value
            dialogShower().requestAd(
                AwardChoiceDialog.newInstance(5),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 61),
                ChoiceDialogCallback(this, floatValue)
            )
        })

        // Same pattern as above, with the amount dialog built from the emitted value and a refresh
        // callback bound to this fragment.
        viewModel().amountDialogEvent.observe(this, Observer<Float> { value ->
            val floatValue: Float = value
            dialogShower().requestAd(
                AwardAmountDialog.create(floatValue),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 188),
                AmountDialogCallback(this)
            )
        })

        // Same pattern again, for the result dialog, with a reset callback bound to this fragment.
        viewModel().resultDialogEvent.observe(this, Observer<Float> { value ->
            val floatValue: Float = value
            dialogShower().requestAd(
                AwardResultDialog.newInstance(floatValue),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 167),
                ResultDialogCallback(this)
            )
        })

        binding.scratchLayout.scratchBottomNavigationView.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
        }

        // 使用 AnimType 枚举来选择不同类型的动画
        val type = AnimType.VALUE

        // Each animation controller gets this callback. It attaches an AnimValueObserver, tied to
        // this fragment's lifecycle, to whatever LiveData the controller supplies.
        val observeAnim = object : (MutableLiveData<*>) -> Unit {
            override fun invoke(data: MutableLiveData<*>) {
                data.observe(this@MirorioFragment, AnimValueObserver<Any?>(this@MirorioFragment))
            }
        }

        // The branch is chosen by the enum constant's position. Reordering AnimType changes which
        // controller is built, and any ordinal above 3 throws.
        scratchAnimator = when (type.ordinal) {
            0 -> AlphaAnimController(this, observeAnim)
            1 -> TranslationAnimController(this, observeAnim)
            2 -> RotationAnimController(this, observeAnim)
            3 -> ValueAnimController(this, observeAnim)
            else -> throw NoWhenBranchMatchedException()
        }

        // Attached once, so newlAvd's start and end callbacks lock and unlock the scratch button
        // for every play.
        binding.scratchLayout.newlAvd.addAnimatorListener(animationListener)

        // 一秒内只响应一次点击
        binding.scratchLayout.scratchBtn.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = object : (Unit) -> Unit {
                override fun invoke(unit: Unit) {
                    // 检查网络状态
                    if (!UpdateScheduler.enabled) {
                        // 如果网络不可用，显示Toast提示
                        val context = requireContext()
                        val string = getString(R.string.network_cnn_err)
                        val toast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        // The composition is delivered on the main thread before CompositionLoader
                        // receives it. Errors go to an empty handler and are ignored.
                        LottieAnimObservable(
                            LottieAnim(
                                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 215),
                                StringCipher.decode(byteArrayOf(), 175)
                            )
                        ).observeOn(
                            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                        ).subscribe(CompositionLoader(AmountDialogCallback(this@MirorioFragment))::invoke, { })
                    }
                }
            })

        binding.headerToolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {

            // The host activity is finished first, then a local broadcast is sent through the
            // application context, which does not depend on the finishing activity.
            override fun onBackClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.application())
                    .sendBroadcast(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 90)))
            }

            // Unlike back, the wallet click only finishes the activity and sends no broadcast.
            override fun onWalletClick() {
                requireActivity().finish()
            }

        })

        // ScratchBtnLayoutListener runs on every layout change of the scratch button and receives
        // this fragment.
        binding.scratchLayout.scratchBtn.addOnLayoutChangeListener(ScratchBtnLayoutListener(this))

        //点击效果
        AnimationLauncher.play(binding.scratchLayout.scratchBtn, this)
        // On the first run currentAngle is still 0, so greyCircle animates from 0 to the current
        // WagerPresenter value, and the coin sound plays.
        animateAndPlaySound()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the tracked model is SCRATCH again after any
        // other page has set a different one.
        ModelTracker.setModel(Model.SCRATCH)
    }

    /**
     * BaseFragment receives the same activity-scoped instance used everywhere in this class.
     */
    override fun provideViewModel(): MirorioViewModel = viewModel()

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): GameScratchFragmentMirorioBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return GameScratchFragmentMirorioBinding.inflate(inflater, parent, false)
    }

    /**
     * This is a field, but binding is only read inside the callbacks, so it is used only once the
     * listener fires on an inflated layout.
     */
    val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.scratchLayout.scratchBtn.isEnabled = false
        }

        // 动画结束回调
        override fun onAnimationEnd(animation: Animator) {
            binding.scratchLayout.scratchBtn.isEnabled = true
            val vm = viewModel()
            // The counter is pre-decremented in both branches. With 1 left it becomes 0 and the
            // scratch proceeds; with 0 left it becomes -1 and only the message is posted.
            if (--vm.remainingTimes < 0) {
                vm.message.value = MessageEvent(StringCipher.decode(byteArrayOf(), 238))
            } else {
                vm.scratchTimes++
                vm.scratchedEvent.value = true
                // The picker's value must be a WeightedRandom and its pick must be a
                // GameAwardType; any other type throws ClassCastException here.
                val type = (vm.repository.awardPicker.value as WeightedRandom<*>).pickValue() as GameAwardType
                // 每刮四次弹出奖励弹窗，否则直接发放奖励
                if (vm.scratchTimes % 4 == 0) {
                    vm.awardDialogEvent.value = type
                } else {
                    vm.grantAward(type)
                }
                // The remaining count is copied into the user before serialising, so the saved
                // JSON carries it.
                vm.user.scratchCount = vm.remainingTimes
                vm.totalTimesText.value = (StringCipher.decode(byteArrayOf(), 232) + vm.remainingTimes + "")

                val key = StringCipher.decode(byteArrayOf(), 64)
                val user = vm.user
                // When updateTime falls on a different day, the user is logged and reset before
                // serialising, so whatever reset() clears is cleared in the stored copy too.
                if (TimeUtils.isDifferentDay(user.updateTime)) {
                    Logger.tag(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217))
                        .log(
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 146) + UserInfo::class.java.simpleName
                                    + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 155)
                        )
                    Logger.tag(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217))
                        .log(
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 174) + user.updateTime
                                    + StringCipher.decode(byteArrayOf(), 50)
                                    + System.currentTimeMillis() + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 101)
                        )
                    user.reset()
                }
                val rsJson = AppComponentHolder.baseAppComponent.gson().toJson(user)

                //保存用户信息到本地
                vm.addDisposable(
                    RxStore.instance().putString(key, rsJson)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SaveUserSuccessConsumer, SaveUserErrorConsumer(vm))
                )
            }

            // The animation is rewound to progress 0 on both branches, so the next play starts
            // from the beginning.
            binding.scratchLayout.newlAvd.cancelAnimation()
            binding.scratchLayout.newlAvd.setProgress(0f)
        }

        // 动画取消回调
        override fun onAnimationCancel(animation: Animator) {
        }

        // 动画重复回调
        override fun onAnimationRepeat(animation: Animator) {
            // 空实现，不需要处理动画重复
        }
    }

    fun animateAndPlaySound() {
        val startAngle = currentAngle
        // For example, if currentAngle is 0 and the presenter returns 30, greyCircle animates from
        // 0 to 30 over 1000 ms, and the next call starts from 30.
        currentAngle = WagerPresenter.instance.getCurrentValue()
        val targetAngle = currentAngle

        scratchAnimator?.animate(
            binding.scratchLayout.greyCircle,
            1000L, startAngle, targetAngle
        )

        // 播放声音
        val context = requireContext()

        // The player lives in MediaPlayerHolder and is created once with the application context,
        // so later calls only restart it. If MediaPlayer.create returns null, start is skipped and
        // the next call tries to create it again.
        if (MediaPlayerHolder.player == null) {
            MediaPlayerHolder.player = MediaPlayer.create(context.applicationContext, com.mc.cpyr.lib_common.R.raw.libcommon_gold)
        }

        MediaPlayerHolder.player?.start()
    }

    /**
     * Returns the lazily built DialogShower that all award dialogs go through.
     */
    fun dialogShower(): DialogShower = animatorLazy

    /**
     * Returns the activity-scoped view model; it is the single accessor used across this class.
     */
    fun viewModel(): MirorioViewModel = viewModelLazy

}
