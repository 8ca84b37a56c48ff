package app.popup.core.scenes.ui.vm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.AdLauncher
import app.ad.source.config.AdSlot
import app.ad.splash.flow.ActionCallback
import app.ad.splash.flow.ActionConsumer
import app.ad.splash.flow.ActivityActionHandler
import app.ad.splash.flow.AuthViewModel
import app.ad.splash.flow.EventDispatcher
import app.ad.splash.flow.FragmentResultCallback
import app.ad.splash.flow.FragmentResultCallback2
import app.ad.splash.flow.PopupAdManager
import app.ad.splash.flow.PopupCancelListener
import app.ad.splash.flow.PopupOpenListener
import app.ad.splash.flow.StateObserver
import app.ad.splash.flow.ToggleHandler
import app.functional.ValueConsumer
import app.popup.flow.PopupFlowArgs
import app.sdk.ads.core.api.context.ActivityTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The scene popup page's view model and callbacks stand in the popup flow (app.ad.splash.flow) under these names.
typealias PopupScenesViewModel = AuthViewModel
typealias PopupScenesView = ActionCallback
typealias CloseButtonClickListener = PopupCancelListener
typealias CloseIconClickListener = PopupOpenListener
typealias ContainerAdStatusCallback = StateObserver<AdSlot>
typealias ContainerAdLoadCallback = ActivityActionHandler<Any?>
typealias SceneAdLoadCallback = ToggleHandler<Any?>
typealias AdPageCallback = ActionConsumer<Any?>
typealias SecondAdPageCallback = EventDispatcher<Any>
typealias SceneFragmentCallback = FragmentResultCallback2<Fragment, Boolean>
typealias ContentFragmentCallback = FragmentResultCallback<Fragment, Boolean>
typealias PageFragmentCallback = FragmentResultCallback<Fragment, Boolean>
typealias ExitAdLoader = PopupAdManager

/**
 * Ends the popup's ad-page step once the ad page has closed or failed (the page reports an error as it closes too;
 * only the first end counts).
 */
open class AdStatusCallback(
    @Suppress("unused") private val fragment: Fragment,
    private val continuation: Continuation<Boolean>
) : ValueConsumer<Any?> {
    private var resumed = false

    override fun accept(value: Any?) {
        when (value as AdStatus?) {
            AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> {
                if (!resumed) {
                    resumed = true
                    continuation.resume(true)
                }
            }
            else -> {}
        }
    }
}

/** The same end of the second ad-page step. */
class SecondAdStatusCallback(fragment: Fragment, continuation: Continuation<Boolean>) :
    AdStatusCallback(fragment, continuation)

/**
 * Shows the exit ad of [adId] over the app's top activity, then lets the next exit ad load
 * ([PopupAdManager.running]); the ad's states are reported as the popup flow's ad events.
 */
@Suppress("FunctionName")
fun ExitAdLoadTask(adId: String, config: PopupFlowArgs): suspend CoroutineScope.() -> Unit = {
    val top = ActivityTracker.getInstance().getTopActivity()
    if (top is FragmentActivity && !top.isFinishing) {
        AdLauncher.showAd(top, adId, ValueConsumer { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> PopupAdManager.trackEvent(adId, config, 0, true)
                AdStatus.SHOW_FAILED, AdStatus.ERROR -> PopupAdManager.trackEvent(adId, config, 0, false)
                else -> {}
            }
        })
    }
    PopupAdManager.running.set(false)
}
