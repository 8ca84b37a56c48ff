package app.notify.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder
import app.base.core.common.app.config.AppConfig
import app.base.core.common.fragment.BaseBindingFragment
import app.scenes.lib.R
import app.scenes.lib.databinding.NotifyDialogPermissionBinding
import app.text.codec.core.impl.TextDecoder
import app.text.format.core.TextFormat
import lib.strings.StringDecoder

class NotifyDialogFragment :
    BaseBindingFragment() {
    lateinit var binding: NotifyDialogPermissionBinding

    override fun getLayoutRes() = AppConfig.getDialogLayout()

    override fun getGravity() = Gravity.BOTTOM

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = NotifyDialogPermissionBinding.inflate(
            inflater,
            container,
            false
        )
        binding.tvMessage.text = TextFormat.decodedBuilder(byteArrayOf(), 18, binding.tvMessage)
            .append(AppComponentHolder.baseAppComponent.application().getString(R.string.app_name))
            .append(StringDecoder.decode(byteArrayOf(), 127))
            .toString()
        binding.btnCancel.setOnClickListener(DismissClickListener(this))
        binding.btnConfirm.setOnClickListener(DismissWithResultClickListener(this))
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 148)
        }
    }
}
