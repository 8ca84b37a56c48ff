/*
 * Hosts the pre-install page. Once the page is first visible, it reads the shared AuthViewModel's
 * config and either fills the title, detail, button text, icon and source from it or, if the
 * config is not an AppInstallScene, passes false to the pending callback. A finger animation
 * points at the action button. It starts at once, or waits for LayoutChangeListener until the
 * button is laid out, and onDestroyView removes it. ButtonClickListener passes true instead, and
 * whichever path runs first clears the callback.
 */
package app.ui.preinstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.common.base.ui.fragment.page.PageLoader
import app.functional.PairConsumer as ResultCallback
import app.cache.clean.TabProvider as AppInstallScene
import app.scenes.databinding.NfFragmentScenesPreAppInstallBinding
import app.ad.splash.flow.AuthViewModel
import app.util.lazyInit

import com.tz.gg.zz.utils.FingerHelper

class PreInstallFragment : PageLoader() {

    companion object {
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 169)
        }

        /**
         * Create instances here so the callback is already set when onFirstVisible or a tap
         * consumes it.
         */
        fun newInstance(pendingCallback: ResultCallback<Fragment, Boolean>) = PreInstallFragment().also {
            it.pendingCallback = pendingCallback
        }
    }

    val viewModel by lazyInit {
        // Scoped to the activity, so this fragment shares one AuthViewModel instance with the
        // activity's other users of it.
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    /**
     * Kept so that onDestroyView can pass it to removeFromParent. It stays null until an animation
     * is shown.
     */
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

    override fun createBinding(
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
        val scene = viewModel.config
        if (scene is AppInstallScene) {
            (binding as NfFragmentScenesPreAppInstallBinding).tvTitle.text = viewModel.config.cachedScope.name
            (binding as NfFragmentScenesPreAppInstallBinding).tvDetail.text = viewModel.config.cachedScope.label

            (binding as NfFragmentScenesPreAppInstallBinding).btnAction.text = viewModel.config.cachedScope.description

            val counter = scene.selectedTab.get()
            if (counter != null) {
                (binding as NfFragmentScenesPreAppInstallBinding).ivIcon.setImageDrawable(counter.icon)
                (binding as NfFragmentScenesPreAppInstallBinding).tvSource.text = counter.sourceUrl
            }

            // A button that is not yet laid out, or is waiting for layout, has no final position
            // yet, so the animation waits for LayoutChangeListener.
            if (!(binding as NfFragmentScenesPreAppInstallBinding).btnAction.isLaidOut || (binding as NfFragmentScenesPreAppInstallBinding).btnAction.isLayoutRequested) {
                (binding as NfFragmentScenesPreAppInstallBinding).btnAction.addOnLayoutChangeListener(LayoutChangeListener(this))
            } else {
                if (isVisible) {
                    fingerView = fingerHelper.showFingerAnimation(
                        (binding as NfFragmentScenesPreAppInstallBinding).clRoot,
                        (binding as NfFragmentScenesPreAppInstallBinding).btnAction,
                        widthDp = 130f,
                    )
                }
            }
        } else {
            pendingCallback?.consume(this, false)
            pendingCallback = null
        }

        (binding as NfFragmentScenesPreAppInstallBinding).btnAction.setOnClickListener(ButtonClickListener(this))
    }
}
