/*
 * Shows the lock-screen container page: it inflates the container layout, adds a permission child
 * fragment from PermissionFragment.instance into R.id.container, and wires close and settings
 * buttons that both finish the host activity. A boolean argument decides whether the info view is
 * shown. Each log line, on a button tap or on first visibility, comes from a byte array decoded by
 * the same backward XOR pass with its own first-byte constant.
 */
package app.lockscreen.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder
import com.common.base.ui.fragment.page.PageLoader as BaseFragment
import app.feature.lockscreen.module.res.R
import app.feature.lockscreen.module.res.databinding.LscLayoutDialogLockscreenContainerBinding
import app.receiver2.HandlerProvider
import app.boot.task.LogFactory
import permission.PermissionFragment
import app.security.strings.codec.bytes.ByteDecoder

class LockScreenFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String

        init {
            // Decode the tag
            val bytes = byteArrayOf()
            // Same backward pass as the listeners: from the top index down, byte i is XORed with
            // byte i-1, then byte 0 with 130 when the array has any bytes.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 130).toByte()
            TAG = String(bytes, Charsets.UTF_8)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 61)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding {
        // Passing false only uses viewGroup for layout parameters and leaves attaching the root to
        // whoever receives the binding.
        return DataBindingUtil.inflate<LscLayoutDialogLockscreenContainerBinding>(
            layoutInflater,
            R.layout.lsc__layout_dialog_lockscreen_container,
            viewGroup,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The child is built with index 0 and a decoded key; if createFragment returns null
        // nothing is added and the container stays empty.
        val permissionFragment = PermissionFragment.instance.createFragment(0, ByteDecoder.decode(byteArrayOf(), 8))
        if (permissionFragment != null) {
            // Using childFragmentManager nests the permission fragment in this fragment's
            // lifecycle rather than the activity's.
            childFragmentManager.beginTransaction()
                .add(R.id.container, permissionFragment, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 213))
                .commit()
        }

        // Relies on createBinding above having produced this binding type; any other type would
        // fail the cast here.
        val viewBinding = binding as LscLayoutDialogLockscreenContainerBinding
        viewBinding.closeButton.setOnClickListener {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 224).toByte()
            LogFactory.logger().log(String(bytes, Charsets.UTF_8))
            requireActivity().finish()
        }

        // Shown only when arguments exist and the decoded key is true; missing arguments or a
        // missing key leave the view GONE.
        viewBinding.infoView.visibility = if (arguments?.getBoolean(ByteDecoder.decode(byteArrayOf(), 17), false) == true) View.VISIBLE else View.GONE

        viewBinding.settingsButton.setOnClickListener {
            val entryPoint = AppComponentHolder.baseAppComponent.application()
            // If the application is not a HandlerProvider the tap does nothing at all: no log, no
            // dispatch, and the activity stays open.
            if (entryPoint is HandlerProvider) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 250).toByte()
                LogFactory.logger().log(String(bytes, Charsets.UTF_8))
                // The Intent carries only a data Uri, with no action or component, so where it
                // goes is decided by the handler from getHandler().
                val intent = Intent().apply {
                    data = Uri.parse(ByteDecoder.decode(byteArrayOf(), 199))
                }
                val receiverHandler = entryPoint.getHandler()
                receiverHandler.dispatch(requireContext(), intent)
                // Finishing comes after dispatch, so the handler receives the context while the
                // activity is still alive.
                requireActivity().finish()
            }
        }
    }

    /**
     * Adds one decoded log line after the base class's own first-visible handling.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 150).toByte()
        LogFactory.logger().log(String(bytes, Charsets.UTF_8))
    }
}
