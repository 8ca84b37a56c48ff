package app.loading.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.camera.config.FaceConfig
import app.common.dialog.LoadingDialog
import app.ui.databinding.LoadingResultBinding
import cn.wvandroidutq.hdyctsalloy.R

/**
 * Full-screen loading page shown while the taken photo is worked on: its title is the chosen face type (or the
 * title it is given, with its subtitle under the progress); the back button closes it with result [RESULT_BACK].
 */
class LoadingResultDialog : LoadingDialog() {

    lateinit var binding: LoadingResultBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.photo_magic_dialog_loading_result, container, false)
        binding.titleView.text = arguments?.getString(KEY_TITLE) ?: FaceConfig.type.value
        arguments?.getString(KEY_SUB_TITLE)?.let { binding.scanProgressText.text = it }
        binding.backButton.setOnClickListener {
            setResult(RESULT_BACK)
            dismiss()
        }
        return binding
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        /** Result when the user leaves through the back button. */
        const val RESULT_BACK = -3
        private const val KEY_TITLE = "title"
        private const val KEY_SUB_TITLE = "subTitle"

        fun newInstance(title: String, subTitle: String): LoadingResultDialog = LoadingResultDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUB_TITLE, subTitle)
            }
        }
    }
}
