package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.camera.core.res.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.camera.config.FaceConfig
import app.cache.ImageUtils
import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import app.text.codec.base.impl.TextDecoder
import common.strings.StringDecoder

class MagicCameraResultFragment {
    private val resultItems = ArrayList<ResultItem>()
    private var selectedPosition = 0

    class SaveClickListener(private val fragment: MagicCameraResultFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 176))
            FaceConfig.showFaceTip(TextDecoder.decode(byteArrayOf(), 105))
            val btn = v as AppCompatButton
            btn.isEnabled = false
            val bitmap = fragment.resultItems[fragment.selectedPosition].result?.bitmap
            LogProvider.logger.log(StringDecoder.decode(byteArrayOf(), 200) + bitmap)
            if (bitmap == null) return
            val scope = fragment.scope
            scope.launch(Dispatchers.Main) {
                val ok = ImageUtils.saveToGallery2(fragment.requireContext(), bitmap)
                LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 38) + ok)
                if (ok) {
                    fragment.resultItems[fragment.selectedPosition].saved = true
                    btn.text = TextDecoder.decode(byteArrayOf(), 40)
                    fragment.showTipDialog(fragment.getString(R.string.result_save_suc_tips), ok)
                } else {
                    fragment.resultItems[fragment.selectedPosition].saved = false
                    btn.text = StringDecoder.decode(byteArrayOf(), 47)
                    fragment.showTipDialog(fragment.getString(R.string.result_save_fail_tips), ok)
                }
            }
        }
    }

    // Callbacks that do nothing with their input
    private class NoOpCallback : () -> Unit { override fun invoke() {} }
    private class AdStatusIgnorer : (AdStatus) -> Unit { override fun invoke(p: AdStatus) { p.ordinal } }
}
