package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.framework.AppComponentHolder
import app.lib.common.core.util.log.Logger
import com.base.core.app.store.rx.RxStore
import com.base.core.request.rx.ActionRequest
import com.base.core.request.rx.ActionRequestObservable
import com.common.sdk.core.WeightedRandom
import com.common.sdk.core.stat.EventReporter
import com.jakewharton.rxbinding3.view.clicks
import com.mc.cpyr.game.bean.UserInfo
import com.mc.cpyr.game.viewmodel.SaveUserErrorConsumer
import com.mc.cpyr.game.viewmodel.SaveUserSuccessConsumer
import com.mc.cpyr.game.viewmodel.MirorioViewModel
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.data.random.AngleGenerator
import com.mc.cpyr.lib_common.dialog.AwardAmountDialog
import com.mc.cpyr.lib_common.dialog.AwardChoiceDialog
import com.mc.cpyr.lib_common.dialog.AwardResultDialog
import com.mc.cpyr.lib_common.dialog.DialogShower
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.ext.addClickEffect
import com.mc.cpyr.lib_common.network.NetworkState
import com.mc.cpyr.lib_common.popup.PopupManager
import com.mc.cpyr.lib_common.utils.FlyAnimUtils
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelTracker
import com.mc.cpyr.lib_common.utils.PageState
import com.mc.cpyr.lib_common.utils.SoundUtils
import com.mc.cpyr.lib_common.utils.TimeUtils
import com.mc.cpyr.lib_common.utils.anim.AlphaAnimController
import com.mc.cpyr.lib_common.utils.anim.AnimController
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.RotationAnimController
import com.mc.cpyr.lib_common.utils.anim.TranslationAnimController
import com.mc.cpyr.lib_common.utils.anim.ValueAnimController
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeStartRunnable
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.text.cipher.core.impl.StringCipher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseFragment<GameScratchFragmentMirorioBinding>() {

    companion object {
        // 金币飞向顶部栏的动画
        @JvmStatic
        fun playFlyAnimation(fragment: MirorioFragment) {
            val greyCircle: View = fragment.binding.scratchLayout.greyCircle
            if (greyCircle.visibility != View.VISIBLE) {
                fragment.binding.scratchLayout.greyCircle.visibility = View.VISIBLE
            }
            FlyAnimUtils.fly(
                fragment.binding.rootLayout,
                fragment.binding.scratchLayout.greyCircle,
                fragment.binding.headerToolbar.getAwardTargetView(),
                4,
                FlyAnimEndCallback(fragment)
            )
        }
    }

    private val stateLazy by lazy {
        PageState()
    }
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MirorioViewModel::class.java)
    }
    private val animatorLazy by lazy {
        DialogShower(this)
    }

    var currentAngle: Float = 0f
    var scratchAnimator: AnimController? = null
    var isChecked: Boolean = false

    override fun initLayout() {
        EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 124))

        binding.scratchLayout.setMarqueeModel(viewModel())

        // 监听并设置跑马灯集合
        viewModel().marqueeMessages.observe(this, Observer<ArrayList<String>> { list ->
            val marqueeView = binding.scratchLayout.marqueeView
            val screenWidth: Int = marqueeView.inAnimResId
            val screenHeight: Int = marqueeView.outAnimResId
            if (!list.isEmpty()) {
                marqueeView.setMessages(list)
                marqueeView.post(MarqueeStartRunnable(marqueeView, screenWidth, screenHeight))
            }
        })

        viewModel().scratchedEvent.observe(this, Observer<Boolean> { })

        viewModel().awardDialogEvent.observe(this, object : Observer<GameAwardType> {
            override fun onChanged(type: GameAwardType) {
                PopupManager.show(
                    StringCipher.decode(byteArrayOf(), 191),
                    childFragmentManager,
                    AwardPopupCallback(this, type)
                )
            }
        })

        viewModel().choiceDialogEvent.observe(this, Observer<Float> { value ->
            val floatValue: Float = value
            dialogShower().show(
                AwardChoiceDialog.newInstance(5),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 61),
                ChoiceDialogCallback(this, floatValue)
            )
        })

        viewModel().amountDialogEvent.observe(this, Observer<Float> { value ->
            val floatValue: Float = value
            dialogShower().show(
                AwardAmountDialog.newInstance(floatValue),
                parentFragmentManager,
                StringCipher.decode(byteArrayOf(), 188),
                AmountDialogCallback(this)
            )
        })

        viewModel().resultDialogEvent.observe(this, Observer<Float> { value ->
            val floatValue: Float = value
            dialogShower().show(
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

        val observeAnim = object : (MutableLiveData<*>) -> Unit {
            override fun invoke(data: MutableLiveData<*>) {
                data.observe(this@MirorioFragment, AnimValueObserver<Any?>(this))
            }
        }

        scratchAnimator = when (type.ordinal) {
            0 -> AlphaAnimController(this, observeAnim)
            1 -> TranslationAnimController(this, observeAnim)
            2 -> RotationAnimController(this, observeAnim)
            3 -> ValueAnimController(this, observeAnim)
            else -> throw NoWhenBranchMatchedException()
        }

        binding.scratchLayout.newlAvd.o0Ooo000(animationListener)

        // 一秒内只响应一次点击
        binding.scratchLayout.scratchBtn.clicks()
            .oOOoO0Oo(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = object : (Unit) -> Unit {
                override fun invoke(unit: Unit) {
                    // 检查网络状态
                    if (!NetworkState.isConnected) {
                        // 如果网络不可用，显示Toast提示
                        val context = requireContext()
                        val string = getString(R.string.network_cnn_err)
                        val toast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        ActionRequestObservable(
                            ActionRequest(
                                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 215),
                                StringCipher.decode(byteArrayOf(), 175)
                            )
                        ).oOO0Oo00(
                            AndroidSchedulers.mainThread()
                        ).subscribeBy(onNext = ActionResultHandler(this))
                    }
                }
            })

        binding.headerToolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {

            override fun onBackClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.application())
                    .oOoOoOo(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 90)))
            }

            override fun onWalletClick() {
                requireActivity().finish()
            }

        })

        binding.scratchLayout.scratchBtn.addOnLayoutChangeListener(ScratchBtnLayoutListener(this))

        //点击效果
        binding.scratchLayout.scratchBtn.addClickEffect(this)
        animateAndPlaySound()

    }

    override fun onResume() {
        super.onResume()
        ModelTracker.enter(Model.SCRATCH)
    }

    override fun provideViewModel(): BaseViewModel = viewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return GameScratchFragmentMirorioBinding.inflate(inflater, parent, false)
    }

    val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.scratchLayout.scratchBtn.isEnabled = false
        }

        // 动画结束回调
        override fun onAnimationEnd(animation: Animator) {
            binding.scratchLayout.scratchBtn.isEnabled = true
            val vm = viewModel()
            if (--vm.remainingTimes < 0) {
                vm.messageEvent.oOO0Oo00(MessageEvent(StringCipher.decode(byteArrayOf(), 238)))
            } else {
                vm.scratchTimes++
                vm.scratchedEvent.oOO0Oo00(true)
                val type = (vm.repository.awardPicker.value as WeightedRandom).next() as GameAwardType
                // 每刮四次弹出奖励弹窗，否则直接发放奖励
                if (vm.scratchTimes % 4 == 0) {
                    vm.awardDialogEvent.oOO0Oo00(type)
                } else {
                    vm.grantAward(type)
                }
                vm.user.scratchCount = vm.remainingTimes
                vm.totalTimesText.oOO0Oo00(StringCipher.decode(byteArrayOf(), 232) + vm.remainingTimes + "")

                val key = StringCipher.decode(byteArrayOf(), 64)
                val user = vm.user
                if (TimeUtils.isOverdue(user.updateTime)) {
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
                        .OO0OOO0(Schedulers.o0Ooo000_3)
                        .oooOoO0o(AndroidSchedulers.mainThread())
                        .subscribe(SaveUserSuccessConsumer, SaveUserErrorConsumer(vm))
                )
            }

            binding.scratchLayout.newlAvd.oO0Ooo()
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
        currentAngle = AngleGenerator.getInstance().nextAngle()
        val targetAngle = currentAngle

        scratchAnimator?.animate(
            binding.scratchLayout.greyCircle,
            1000L, startAngle, targetAngle
        )

        // 播放声音
        val context = requireContext()

        if (SoundUtils.goldPlayer == null) {
            SoundUtils.goldPlayer = MediaPlayer.create(context.applicationContext, com.mc.cpyr.lib_common.R.raw.libcommon_gold)
        }

        SoundUtils.goldPlayer?.start()
    }

    fun dialogShower(): DialogShower = animatorLazy

    fun viewModel(): MirorioViewModel = viewModelLazy

}
