package app.ads.status

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ads.core.unlock.ui.databinding.UnlockRedPackPlusBinding
import app.functional.ValueConsumer
import ads.splash.SplashAdController
import ads.nativead.hostimpl.HostFactory
import ads.view.template.SingleMediaNativeRenderer
import app.clicks.setOnDebouncedClick
import app.base.kit.core.ui.fragment.BaseFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockRedPackPlusFragment : BaseFragment() {
    var pageTitle: String = ""
    var pageSubtitle: String = ""

    var onStatusChanged: ValueConsumer<AdStatus> = AdStatusIgnoreConsumer
    var onStatusClosed: ValueConsumer<AdStatus> = AdStatusSinkConsumer

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        UnlockRedPackPlusBinding.inflate(
            inflater,
            container,
            false
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SplashAdController.holder.get().loadAd(pageTitle, HostFactory.create((binding as UnlockRedPackPlusBinding).titleContainer), viewLifecycleOwner, SingleMediaNativeRenderer(), statusConsumer = StatusRouter(this))
        SplashAdController.holder.get().loadAd(pageSubtitle, HostFactory.create((binding as UnlockRedPackPlusBinding).subtitleContainer), viewLifecycleOwner, statusConsumer = StatusBackgroundConsumer(this))

        (binding as UnlockRedPackPlusBinding).closeButton.setOnDebouncedClick { closeFragment(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun closeFragment(fragment: UnlockRedPackPlusFragment) {
            (fragment.activity as? Activity)?.finish()
        }
    }
}


private object AdStatusIgnoreConsumer : ValueConsumer<AdStatus> {
    override fun accept(status: AdStatus) {
    }
}

private object AdStatusSinkConsumer : ValueConsumer<AdStatus> {
    override fun accept(status: AdStatus) {
    }

}
