package app.loading.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.camera.config.FaceConfig
import app.ui.databinding.LoadingResultBinding
import base.common.dialog.BaseBindingFragment
import cn.wvandroidutq.hdyctsalloy.R

/**
 * Full-screen loading page shown while the taken photo is worked on: its title is the chosen face type;
 * the back button closes it.
 */
class LoadingResultDialog : BaseBindingFragment() {

    lateinit var binding: LoadingResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.photo_magic_dialog_loading_result, container, false)
        binding.titleView.text = FaceConfig.type.value
        binding.backButton.setOnClickListener { dismiss() }
        return binding
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
