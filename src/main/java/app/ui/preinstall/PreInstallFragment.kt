package app.ui.preinstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.base.PageLoader
import app.common.callback.ResultCallback
import app.scene.install.AppInstallScene
import app.scenes.databinding.NfFragmentScenesPreAppInstallBinding
import app.ad.splash.flow.AuthViewModel
import app.util.lazyInit

import com.tz.gg.zz.utils.FingerHelper

class PreInstallFragment : PageLoader<NfFragmentScenesPreAppInstallBinding>() {

    companion object {
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 169)
        }
    }

    val viewModel by lazyInit {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    var fingerView: View? = null

    var pendingCallback: ResultCallback<Fragment, Boolean>? = null

    val fingerHelper by lazyInit {
        FingerHelper(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 45),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 81),
            true,
            this
        )
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding = NfFragmentScenesPreAppInstallBinding.inflate(
        layoutInflater,
        viewGroup,
        false
    )

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = viewModel.currentScene()
        if (scene is AppInstallScene) {
            binding.tvTitle.text = viewModel.currentScene().getConfig().hasText
            binding.tvDetail.text = viewModel.currentScene().getConfig().hasDetail

            binding.btnAction.text = viewModel.currentScene().getConfig().readyFlag

            val counter = scene.appInfo.get()
            if (counter != null) {
                binding.ivIcon.setImageDrawable(counter.icon)
                binding.tvSource.text = counter.sourceUrl
            }

            if (!binding.btnAction.isLaidOut || binding.btnAction.isLayoutRequested) {
                binding.btnAction.addOnLayoutChangeListener(LayoutChangeListener(this))
            } else {
                if (isVisible) {
                    fingerView = fingerHelper.showFingerAnimation(
                        binding.clRoot,
                        binding.btnAction,
                        widthDp = 130f,
                    )
                }
            }
        } else {
            pendingCallback?.consume(this, false)
            pendingCallback = null
        }

        binding.btnAction.setOnClickListener(ButtonClickListener(this))
    }
}
