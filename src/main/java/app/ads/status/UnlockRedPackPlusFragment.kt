/*
 * Hosts two native ad slots and a close button. On view creation it requests an ad for pageTitle
 * into the title container with a single-media renderer, with results passed to StatusRouter. It
 * requests a second ad for pageSubtitle into the subtitle container, with results going to
 * StatusBackgroundConsumer. Both requests are tied to viewLifecycleOwner.
 */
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
import ads.nativead.hostimpl.create
import ads.view.template.SingleMediaNativeRenderer
import app.clicks.setOnDebouncedClick
import com.common.base.ui.fragment.page.PageLoader as BaseFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockRedPackPlusFragment : BaseFragment() {
    /**
     * These are read only in onViewCreated, so they must be set before the view is created; later
     * changes trigger no new request.
     */
    var pageTitle: String = ""
    var pageSubtitle: String = ""

    /**
     * Both default to consumers whose accept does nothing.
     */
    var onStatusChanged: ValueConsumer<AdStatus> = AdStatusIgnoreConsumer
    var onStatusClosed: ValueConsumer<AdStatus> = AdStatusSinkConsumer

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        UnlockRedPackPlusBinding.inflate(
            inflater,
            container,
            false
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SplashAdController.instance.requestAd(pageTitle, create((binding as UnlockRedPackPlusBinding).titleContainer), viewLifecycleOwner, SingleMediaNativeRenderer(), consumer = StatusRouter(this))
        SplashAdController.instance.requestAd(pageSubtitle, create((binding as UnlockRedPackPlusBinding).subtitleContainer), viewLifecycleOwner, consumer = StatusBackgroundConsumer(this))

        (binding as UnlockRedPackPlusBinding).closeButton.setOnDebouncedClick { closeFragment(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Finishes the host activity; the safe cast and safe call make this do nothing when the
         * fragment has no activity.
         */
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
