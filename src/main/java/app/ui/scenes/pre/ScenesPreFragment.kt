package app.ui.scenes.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cache.disk.R
import app.cache.disk.databinding.NfFragmentScenesPreBinding
import app.functional.PairConsumer
import app.proxy.cache.page.PageLoader
import app.ad.splash.flow.AuthViewModel
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesPreFragment : PageLoader() {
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
    var highlightView: View? = null
    var resultCallback : PairConsumer<Fragment, Boolean>? =null
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesPreBinding.inflate(inflater, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(highlightView)
    }
    override fun onFirstVisible() {
        super.onFirstVisible()
        with(getBinding() as NfFragmentScenesPreBinding) {
            imageIcon.setImageResource(viewModel.config.getIconRes())
            textTitle.text = viewModel.config.getContent().title
            textMessage.text = viewModel.config.getContent().message
            buttonAction.text = viewModel.config.getContent().buttonText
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
        viewScope.launch {
            delay(viewModel.store.delaySeconds * 1000L)
            val result = viewModel.config.getContent().defaultResult
            resultCallback?.consume(this@ScenesPreFragment, result)
            resultCallback = null
        }
    }

    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 180)
        }

        fun newInstance(resultCallback : PairConsumer<Fragment, Boolean>) = ScenesPreFragment().also {
            it.resultCallback = resultCallback
        }
    }
}
