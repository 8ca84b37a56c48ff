/*
 * Shows a dialog that cannot be cancelled and that fills its ad layout with a splash ad, or closes
 * at once when none is ready. onActivityCreated first asks SplashAdController whether an ad is
 * available. If not, it logs an error, starts a new load whose callback does nothing, and
 * dismisses the dialog. If an ad is available, it is rendered into binding.adLayout through
 * CameraAdStyle3Holder, and its status is passed to AdStatusCallbackTwo. The close button reports
 * an event, sets result -2 and dismisses.
 */
package app.dialog.tips

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ads.splash.SplashAdController
import app.functional.ValueConsumer
import app.ads.camera.ui.CameraAdStyle3Holder
import app.storage.kv.EventReporter
import app.support.LogUtils
import base.common.dialog.BaseBindingFragment
import app.camera.core.ui.databinding.HomeAdDialogBinding
import app.security.strings.codec.impl.StringDecoder
import guard.text.TextDecoder

class HomeAdDialog() : BaseBindingFragment() {
    private lateinit var binding: HomeAdDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = HomeAdDialogBinding.inflate(inflater, container, false)
        return binding
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener(DismissOnBackKeyListenerThree())
        }

        // splash 广告
        var showAdFlag = true
        // When no ad is ready, this pass only starts a load. The empty ValueConsumer discards its
        // outcome, and showAdFlag sends control to the dismiss branch below.
        if (!SplashAdController.getInstance().hasAd(TextDecoder.decode(byteArrayOf(), 181))) {
            LogUtils.logError(StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 32))
            SplashAdController.getInstance().loadAd(TextDecoder.decode(byteArrayOf(), 228), ValueConsumer { })
            showAdFlag = false;
        }

        if (showAdFlag) {
            // The ValueConsumer builds a new AdStatusCallbackTwo from the status it receives.
            SplashAdController.getInstance().load(
                TextDecoder.decode(byteArrayOf(), 22),
                ads.nativead.hostimpl.create(binding.adLayout),
                this@HomeAdDialog,
                CameraAdStyle3Holder(),
                ValueConsumer { AdStatusCallbackTwo(it.status) }
            )
        } else {
            // On this path no result is set before the dialog closes; only the close button below
            // calls setResult.
            dismissAllowingStateLoss()
        }

        //关闭广告
        binding.btHomeAdClose.setOnClickListener {
            EventReporter.reportTertiary()
            // -2 marks that the user closed the ad, separate from the -1 and -3 codes used by
            // ChangeBgTipsDialog.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Transparent so that only the ad layout is visible, not a window background color.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
