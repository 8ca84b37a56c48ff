/*
 * Runs a scene screen that chains two steps and then raises a finish event. initWithBundle reads a
 * ParcelablePayload extra into ScenesViewModel and registers two steps on one StepRunner through
 * EmbedAdGate. The first step shows a landing view in the binding's container and requests scenes;
 * the second loads an ad. Each step hands its continuation to a BooleanResumer. A main-dispatcher
 * coroutine runs the runner and, once run() returns, sets finishEvent to true. initViews adjusts
 * the window, including display-cutout mode.
 */
package app.envelope

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.adgate.EmbedAdGate
import app.foundation.android.base.common.helper.StepRunner
import app.envelopetest.ui.observer.BooleanResumer
import app.envelopetest.ui.observer.BooleanResumer as EnvelopeObserver
import app.permission.Log2
import app.runtime.calls.CallHelper
import app.runtime.strings.StringDecoder
import app.scenes.R
import app.scenes.databinding.ScenesActivityEnvelopeTestBinding
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.text.TextDecoder
import app.ui.base2.BaseBindingActivity
import app.ui.base2.BaseViewModel2
import app.arch.viewmodel.IViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnvelopeTestActivity : BaseBindingActivity(), IViewModelProvider<BaseViewModel2> {

    /**
     * Lazy, so the view model is only created on first access, after the activity's viewModelStore
     * is available.
     */
    override val viewModel: BaseViewModel2 by lazy { createViewModel() }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 131)
            StringDecoder.decode(byteArrayOf(), 159)
        }
    }

    override fun getLayoutId(): Int = R.layout.scenes_activity_envelope_test

    override fun initWithBundle(bundle: Bundle?) {
        val scenes =
            intent.getParcelableExtra<ParcelablePayload>(TextDecoder.decode(byteArrayOf(), 224))
        // The extra may be absent, in which case a null payload is passed through unchanged.
        sceneViewModel.setSceneInfo(scenes)

        val scope = lifecycleScope
        val runner = StepRunner(null)
        // 结束与中止时执行同一个回调
        val finish = object : Runnable {
            override fun run() {
                Log2.logWarning(TextDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 186))
                sceneViewModel.finishEvent.value = true
            }
        }

        EmbedAdGate.addStep(this, runner) { continuation ->
            Log2.logWarning(TextDecoder.decode(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 64))
            sceneViewModel.getScene().showLandingWithCallback(
                this,
                (mBinding as ScenesActivityEnvelopeTestBinding).container,
                EnvelopeObserver<Boolean>(continuation)
            )
            sceneViewModel.requestScenes()
        }
        EmbedAdGate.addStep(this, runner) { continuation ->
            Log2.logWarning(TextDecoder.decode(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 130))
            // Same pattern as the first step: the ad load gets its own step's continuation.
            sceneViewModel.loadAd(this@EnvelopeTestActivity, BooleanResumer<Boolean>(continuation))
        }
        // the base builds the layout after this call: the steps start once it is set
        scope.launch(Dispatchers.Main) {
            runner.run()
            // Runs only after runner.run() returns inside the coroutine, so finishEvent is set
            // last.
            finish.run()
        }
    }

    override fun initViews() {
        val view = CallHelper.callForView(byteArrayOf(), 201, window, 0)
        CallHelper.callWithInt(byteArrayOf(), 173, view, 1280)

        // 刘海屏显示模式设置
        window.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // SHORT_EDGES lets content extend into the cutout on short edges; the field exists
                // only from API 28, hence the version check.
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                setAttributes(attributes)
            }
        }
    }

    fun createViewModel(): BaseViewModel2 {
        // ViewModelProvider returns the instance already kept in viewModelStore, if there is one,
        // so it survives configuration changes.
        return ViewModelProvider(viewModelStore, ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * This cast holds because createViewModel always asks the provider for a ScenesViewModel.
     */
    private val sceneViewModel: ScenesViewModel
        get() = viewModel as ScenesViewModel
}
