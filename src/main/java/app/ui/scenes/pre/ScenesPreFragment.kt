/*
 * Shows a pre-scene page filled from AuthViewModel's config and reports its cached Boolean result
 * once, through the callback passed to newInstance. The result goes out on a tap of the action
 * button or when the store's delay ends, whichever comes first, because each path nulls the
 * callback after use. A finger animation points at the button. It is placed at once if the button
 * is already laid out, and otherwise deferred to LayoutChangeListener.
 */
package app.ui.scenes.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cache.disk.R
import app.cache.disk.databinding.NfFragmentScenesPreBinding
import app.functional.PairConsumer
import com.common.base.ui.fragment.page.PageLoader
import app.ad.splash.flow.AuthViewModel
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesPreFragment : PageLoader() {
    /**
     * Scoped to the activity, so this is the same AuthViewModel instance that anything else
     * requesting it from that activity receives.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }
    val fingerHelper by lazy {
        FingerHelper(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 131),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 211),
            true,
            this
        )
    }
    /**
     * Set by either animation path; onDestroyView removes it from its parent.
     */
    var highlightView: View? = null
    var resultCallback : PairConsumer<in Fragment, in Boolean>? =null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesPreBinding.inflate(inflater, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(highlightView)
    }
    override fun onFirstVisible() {
        super.onFirstVisible()
        with(binding as NfFragmentScenesPreBinding) {
            imageIcon.setImageResource(viewModel.config.iconResId)
            textTitle.text = viewModel.config.cachedScope.name
            textMessage.text = viewModel.config.cachedScope.label
            buttonAction.text = viewModel.config.cachedScope.description
            // A laid-out button with no pending layout request has final size and position, so the
            // animation can be placed now.
            if (buttonAction.isLaidOut && !buttonAction.isLayoutRequested) {
                if (isVisible) {
                    highlightView = fingerHelper.showFingerAnimation(layoutRoot, buttonAction, widthDp = 130f)
                }
            } else {
                buttonAction.addOnLayoutChangeListener(LayoutChangeListener(this@ScenesPreFragment))
            }
            val onClick = ScenesPreClickListener(this@ScenesPreFragment)
            buttonAction.setOnClickListener(onClick)
        }
        // Tied to the view lifecycle, so the timer is cancelled if the view is destroyed first.
        // For example, a delaySeconds of 3 waits 3000 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(viewModel.store.delaySeconds * 1000L)
            val result = viewModel.config.cachedScope.result
            resultCallback?.consume(this@ScenesPreFragment, result)
            resultCallback = null
        }
    }

    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 180)
        }

        fun newInstance(resultCallback : PairConsumer<in Fragment, in Boolean>) = ScenesPreFragment().also {
            it.resultCallback = resultCallback
        }
    }
}
