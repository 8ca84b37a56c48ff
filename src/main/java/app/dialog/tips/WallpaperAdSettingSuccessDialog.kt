/*
 * Shows a success dialog on a transparent background that cannot be cancelled or closed by
 * touching outside. It plays a Lottie animation and asks SplashAdController to load an ad into the
 * binding's ad container. onCreateView stores the binding, which onActivityCreated then uses for
 * the animation, the ad load and the negative button. That button reports an event, records
 * BUTTON_NEGATIVE with setResult and dismisses the dialog.
 */
package app.dialog.tips

import android.content.DialogInterface
import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.splash.SplashAdController
import app.functional.ValueConsumer
import app.ads.camera.ui.StyleAdHolder
import app.camera.config.main.databinding.WallpaperAdSettingSuccessDialogBinding
import app.storage.kv.EventReporter
import base.common.dialog.BaseBindingFragment

/**
 * 壁纸设置成功弹窗，并在容器中展示广告
 */
class WallpaperAdSettingSuccessDialog : BaseBindingFragment() {
    lateinit var binding: WallpaperAdSettingSuccessDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): WallpaperAdSettingSuccessDialogBinding {
        binding = WallpaperAdSettingSuccessDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // BackKeyListener consumes back-key events, so with setCancelable(false) the back key does
        // not close this dialog either.
        dialog?.setOnKeyListener(BackKeyListener())

        binding.lottieView.setAnimation(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 189))
        binding.lottieView.playAnimation()

        // The ad is loaded into the container view passed through create, with a StyleAdHolder.
        // Each value the consumer receives has its status wrapped in a new AdStatusCallback.
        SplashAdController.getInstance().load(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 141), ads.nativead.hostimpl.create(binding.adContainer), this, StyleAdHolder(),
            ValueConsumer { AdStatusCallback(it.status) }
        )

        binding.btnNegative.setOnClickListener {
            // The event is reported before setResult and dismissal, once per click.
            EventReporter.reportTertiary()
            setResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
