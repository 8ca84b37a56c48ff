/*
 * Builds a screen that plays a Lottie animation, opens a settings popup from an image toggle,
 * animates the title text and loads a splash ad into a container. createBinding supplies an
 * EmptyScreenBinding, and the other methods reach their views by casting binding back to that
 * type. Most setup happens in onActivityCreated, where the ad load sends its state results to
 * StateCallback. Strings and the ad key are rebuilt at runtime by reversing a chained XOR over
 * byte arrays.
 */
package app.ads.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.proxy.cache.EventDispatcher
import app.ui.callbacks.widget.popup.ConfigurablePopup
import cn.wvandroidutq.hdyctsalloy.R
import app.ads.core.ui.res.databinding.EmptyScreenBinding
import app.clock.ClockController
import app.animation.progress.ProgressAnimator
import app.lottie.model.LottieAnim
import app.lottie.model.LottieAnimObservable
import com.common.base.ui.fragment.page.PageLoader as BaseBindingFragment
import androidx.lifecycle.DefaultLifecycleObserver
import app.security.strings.codec.impl.StringDecoder
import ads.nativead.hostimpl.create
import ads.splash.SplashAdController
import app.background.monitor.BatteryMonitor

class EmptyScreenFragment : BaseBindingFragment() {
    companion object {
        init {
            StringDecoder.decode(ByteArray(0), 42)
        }

        @JvmStatic
        fun newInstance(): EmptyScreenFragment = EmptyScreenFragment()
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * created on first access, which must happen while attached because requireActivity throws
     * otherwise.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ClockController::class.java)
    }

    /**
     * Both handlers are needed for subscribe. The error handler is empty, so a failed load leaves
     * animationView with no composition and reports nothing.
     */
    override fun initLayout() {
        val bytes = ByteArray(0)
        // Undo the chained XOR encoding
        for (i in bytes.size - 1 downTo 1) {
            // The loop runs from the end, so each byte is XORed with a predecessor that has not
            // been decoded yet.
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so a fixed key decodes it. The guard stops indexing
        // into an empty array.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 189).toByte()
        val source = String(bytes, Charsets.UTF_8)
        LottieAnimObservable(LottieAnim(source, ""))
            .subscribe({ (binding as EmptyScreenBinding).animationView.setComposition(it) }, { })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container.
        return EmptyScreenBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val messageBytes = ByteArray(0)
        // Undo the chained XOR encoding
        for (i in messageBytes.size - 1 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 252).toByte()
        EventDispatcher.logError(String(messageBytes, Charsets.UTF_8))
        val toggle = (binding as EmptyScreenBinding).imageToggle
        // Deferred with post so the popup is built after the toggle is attached. The context check
        // skips the work if the fragment has detached before the runnable runs.
        toggle.post {
            val imageToggle = toggle ?: return@post
            if (context == null) return@post
            // The popup is non-focusable and can be dismissed by an outside touch. Its show and
            // dismiss callbacks receive this fragment and the toggle.
            val popupWindow = ConfigurablePopup()
            popupWindow.apply {
               focusable = false
               context = requireContext()
               contentView = null
               layoutResId = R.layout.cs__popupwindow_settings
               outsideTouchable = true
               onShowListener = CloseCardDialogBinder(this@EmptyScreenFragment)
               dismissListener = CloseClickListener(imageToggle)
            }.build()
            imageToggle.setOnClickListener(ToggleClickListener(popupWindow, imageToggle))
        }
        (binding as EmptyScreenBinding).viewModel = viewModel
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
        // instead of outliving it.
        BatteryMonitor.stateHolder.observe(viewLifecycleOwner, ProgressObserver<Any?>(this))
        ProgressAnimator().apply {
            duration = 2800
            val viewLifecycle: Lifecycle = viewLifecycleOwner.lifecycle
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {}
                override fun onPause(owner: LifecycleOwner) {}
                override fun onResume(owner: LifecycleOwner) {
                    // This runs on every resume, so the animator is bound to titleText again each
                    // time the screen returns to the foreground.
                    bind((binding as EmptyScreenBinding).titleText)
                }
                override fun onDestroy(owner: LifecycleOwner) {
                    // Cancelling on view destruction stops the animator from updating a titleText
                    // whose view is gone.
                    animator?.cancel()
                }

                override fun onStart(owner: LifecycleOwner) {}
                override fun onStop(owner: LifecycleOwner) {}
            })
        }
        val adController = SplashAdController.getInstance()
        val keyBytes = ByteArray(0)
        // Undo the chained XOR encoding
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        if (keyBytes.isNotEmpty()) keyBytes[0] = (keyBytes[0].toInt() xor 14).toByte()
        val adKey = String(keyBytes, Charsets.UTF_8)
        // The fragment is passed as the owner, and StateCallback handles the results, which can
        // change the host activity's dismiss behaviour.
        adController.load(
            adKey,
            create((binding as EmptyScreenBinding).adContainer),
            this,
            AdViewHolder(),
            StateCallback(this)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val titleText = (binding as EmptyScreenBinding).titleText
        // This runs before onActivityCreated, so the title has its text before the animator binds
        // to it on resume.
        titleText.text = StringDecoder.decode(ByteArray(0), 110)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
