/*
 * Runs a network speed test scene and writes its outcome into the shared scene data. The shared
 * scenes model is scoped to the activity, and a test view model is scoped to this fragment. The
 * test model's delayLiveData drives the speed text and the Lottie progress. The exit animation
 * hands three action steps to the scenes model's runTask, shows a TaskFragment child and finishes
 * when the callback reports the last step. setAnimationPaused then turns the last speed into
 * results and details before calling resultCallback. The isTesting flag links playExitAnimation
 * with onDestroyView.
 */
package app.netcheck.viewmodel

import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

import java.util.ArrayList

import app.codec.text.core.impl.ByteDecoder
import app.util.value.KeyedValue
import app.ui.base2.BaseViewModel2
import app.ui.toast.ToastUtil
import app.functional.TripleConsumer
import app.functional.ValueConsumer
import app.scenes.core.R
import app.scenes.core.databinding.ScenesFragmentNetworkTestBinding
import app.util2.LogUtil as Logger
import app.network.data.NetworkData as Instance
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory as ScenesViewModelFactory
import scenes.task.ui.TaskFragment
import app.support.FragmentLoader
import app.proxy.cache.EventDispatcher
import app.base.format.SizeFormatter
import app.common.util.text.span.style.SpanHelper as SpanUtil
import oooooOo.ooOO00OO.o00Oo

class NetworkTestFragment : LottieFragment() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 6)
        }

        fun newInstance(): NetworkTestFragment = NetworkTestFragment()
    }

    /**
     * Called at the end of setAnimationPaused with its isPaused argument; while null, nobody is
     * notified.
     */
    var resultCallback: ValueConsumer<Boolean>? = null
    /**
     * Casts the base class binding to this layout's binding type on every access.
     */
    val binding: ScenesFragmentNetworkTestBinding
        get() = mBinding as ScenesFragmentNetworkTestBinding

    private val model: ScenesViewModel
        get() = mModel as ScenesViewModel

    /**
     * Created on first use and scoped to this fragment, so it lives as long as the fragment does.
     */
    val testViewModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_test
    /**
     * Plays no idle animation and reports success at once.
     */
    override fun playIdleAnimation(onAnimationEnd: ValueConsumer<Boolean>) {
        onAnimationEnd.accept(true)
    }
    /**
     * Scoped to the activity, so fragments of the same activity using this factory get the same
     * ScenesViewModel.
     */
    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    override fun initData() {
        super.initData()
        Instance.getInstance().loadConnectInfo()
    }
    override fun initObserver() {
        super.initObserver()

        // Shows empty text when there is no connection info or it has no SSID.
        Instance.getInstance().connectInfo.observe(viewLifecycleOwner) { info: ConnectInfo? ->
            binding.networkNameTv.text = info?.ssid ?: ""
        }
        testViewModel.delayLiveData.observe(viewLifecycleOwner) { keyedValue: KeyedValue<Long>? ->
            if (keyedValue != null) {
                // A code of 0 is taken as a good measurement; any other code only shows a toast
                // and leaves the speed text and progress as they were.
                if (keyedValue.code == 0) {
                    // A null value counts as 0 bytes, which places the animation at frame 33.
                    val speedBytes = keyedValue.value ?: 0L
                    val speedSizeString = SizeFormatter.getSizeValue(speedBytes)
                    val speedSizeUnit = SizeFormatter.getSizeUnit(speedBytes)
                    binding.speedTv.text = speedSizeString + speedSizeUnit + ByteDecoder.decode(byteArrayOf(), 222)
                    binding.descTv.text = ByteDecoder.decode(byteArrayOf(), 174)
                    // Speeds up to 25 MB map onto frames 33..52 of the 69-frame animation range
                    val ratio = if (speedBytes <= 25L * 1024 * 1024) {
                        speedBytes * 1.0f / (25 * 1024 * 1024)
                    } else {
                        1.0f
                    }
                    // Example: 12.5 MB gives a ratio of 0.5, frame 42.5 and progress 42.5 / 69 ≈
                    // 0.616.
                    val frame = 19 * ratio + 33
                    val currentData = frame / 69
                    Logger.log(
                        ByteDecoder.decode(byteArrayOf(), 61),
                        ByteDecoder.decode(byteArrayOf(), 141) + frame + o00Oo.o0o00oO0(byteArrayOf(), 54) + currentData
                    )
                    binding.lottieView.progress = currentData
                } else {
                    ToastUtil.showToast(o00Oo.o0o00oO0(byteArrayOf(), 54))
                }
            }
        }
    }
    override fun initView() {
        val format = SpanUtil.highlight(
            ByteDecoder.decode(byteArrayOf(), 248),
            arrayOf(o00Oo.o0o00oO0(byteArrayOf(), 126)),
            Color.parseColor(ByteDecoder.decode(byteArrayOf(), 14))
        )
        binding.descTv.text = o00Oo.o0o00oO0(byteArrayOf(), 36)
        binding.resultLayout.contentTv.text = format
        // Observes with the fragment itself as the owner, not viewLifecycleOwner, so the observer
        // stays until the fragment is destroyed.
        model.tipVisibility.observe(this, LoadingVisibilityObserver(this))
        binding.toolbarLayout.toolbarBg.setBackgroundResource(android.R.color.transparent)
        val toolBar = binding.toolbarLayout.toolbar
        toolBar.title = model.sceneData.title
        toolBar.navigationIcon = null
    }
    override fun playEnterAnimation(onAnimationEnd: ValueConsumer<Boolean>) {
        val lottieView = binding.lottieView
        model.startEnterAnimation(lottieView, onAnimationEnd)
    }
    override fun playExitAnimation(onAnimationEnd: ValueConsumer<Boolean>) {
        // Stops any running animation and opens the full 0 to 69 frame range before the test steps
        // move the progress.
        binding.lottieView.also {
            it.cancelAnimation()
            it.setMinAndMaxFrame(0, 69)
        }
        // The model and owner are captured here, so the step lambdas use these references when
        // they run later.
        val testModel = testViewModel
        val owner = viewLifecycleOwner
        // Resets the speed to 0 so the new test does not start from a previous value.
        testModel.speedLiveData.value = 0f
        val steps = ArrayList<ActionHandler>()
        steps.add(ActionHandler(ByteDecoder.decode(byteArrayOf(), 200)) { GetTaskDataFirstStep(testModel).invoke() })
        steps.add(ActionHandler(ByteDecoder.decode(byteArrayOf(), 220)) { testModel.getTaskDataThirdStep(owner) })
        steps.add(ActionHandler(ByteDecoder.decode(byteArrayOf(), 222)) { GetTaskDataThirdStepCoroutine(testModel).invoke() })
        val allStepData = ItemGroup(o00Oo.o0o00oO0(byteArrayOf(), 151), "", steps)
        EventDispatcher.dispatch(o00Oo.o0o00oO0(byteArrayOf(), 19))
        // Set before the test starts and cleared only when the callback reports the last step;
        // onDestroyView relies on it to detect an unfinished test.
        testViewModel.isTesting = true
        binding.taskLayout.visibility = View.VISIBLE
        FragmentLoader.loadFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")

        // Receives the total step count, the current step index and its outcome after each step.
        model.runTask(allStepData, TripleConsumer<Int, Int, Boolean?> { total, current, success ->
            Logger.log(
                o00Oo.o0o00oO0(byteArrayOf(), 159),
                o00Oo.o0o00oO0(byteArrayOf(), 253) + total +
                    ByteDecoder.decode(byteArrayOf(), 213) + current +
                    o00Oo.o0o00oO0(byteArrayOf(), 3) + success
            )
            // The last step has finished
            if (current >= total - 1) {
                with(model) {
                    setAnimationEndListener(binding.lottieView, onAnimationEnd)
                }
                testViewModel.isTesting = false
                onAnimationEnd.accept(true)
            }
        })
    }
    override fun setAnimationPaused(isPaused: Boolean) {
        // Uses the last value posted to delayLiveData, or 0 when none arrived.
        val speedBytes = testViewModel.delayLiveData.value?.value ?: 0L
        val speedSizeString = SizeFormatter.getSizeValue(speedBytes)
        val speedSizeUnit = SizeFormatter.getSizeUnit(speedBytes)
        model.sceneData.addResult("$speedSizeString$speedSizeUnit" + ByteDecoder.decode(byteArrayOf(), 6))
        // Picks a band by byte thresholds: under 50 KB, under 300 KB, under 1 MB, under 10 MB, or
        // above. For example, 204800 bytes (200 KB) falls in the second band.
        val netType = when {
            speedBytes < 50L * 1024 -> ByteDecoder.decode(byteArrayOf(), 74)
            speedBytes < 300L * 1024 -> ByteDecoder.decode(byteArrayOf(), 167)
            speedBytes < 1024L * 1024 -> o00Oo.o0o00oO0(byteArrayOf(), 23)
            speedBytes < 10L * 1024 * 1024 -> o00Oo.o0o00oO0(byteArrayOf(), 5)
            else -> ByteDecoder.decode(byteArrayOf(), 136)
        }
        model.sceneData.addDetail(
            ByteDecoder.decode(byteArrayOf(), 254) + netType + ByteDecoder.decode(byteArrayOf(), 213)
        )
        // After the formatted speed, the raw byte count is added as a second result.
        model.sceneData.addResult("$speedBytes")
        model.sceneData.addDetail("${testViewModel.resultLiveData.value}")
        resultCallback?.accept(isPaused)
    }
    override fun onDestroyView() {
        // A test still flagged as running when the view goes away sends a separate event.
        if (testViewModel.isTesting) {
            EventDispatcher.dispatch(ByteDecoder.decode(byteArrayOf(), 158))
        }
        super.onDestroyView()
    }
}
