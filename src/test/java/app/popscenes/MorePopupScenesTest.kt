package app.popscenes

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ad.sdk.config.AppSettings
import app.ad.splash.flow.AuthViewModel
import app.cache.clean.HighlightTipProvider
import app.flow.fragment.PathRequest
import app.listener.Task
import app.module.registry.ServiceRegistry
import app.popup.flow.PopupFlowArgs
import app.popup.flow.PopupFragmentFactory
import app.start.startWorkManager
import app.ui.scenes.pre.ScenesPreFragment
import com.airbnb.lottie.LottieCompositionFactory
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MorePopupScenesTest {

    /**
     * The popup flow's step (its route titles are hidden, so it picks scene 25) makes the popup page for the registered
     * phone-slow tip scene, which applies (no ad handler is registered for its mode) and shows the generic pre-page.
     */
    @Test
    fun popupStepShowsTheRegisteredTipScene() {
        startWorkManager()
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
        val scene = ServiceRegistry.getInstance().getHandler(25)!!
        assertTrue(scene is HighlightTipProvider)
        assertTrue(runBlocking { scene.checkAvailability(null) })

        val noTask = object : Task { override fun run() {} }
        val page = PopupFragmentFactory(PathRequest(FlowPath("home", "1", listOf("popup"))))
            .createFragment(AppSettings.Route2(), noTask) as PopupScenesFragment
        // the flow path's separator is hidden, so the path names no step ads: name the content step here
        page.arguments!!.getParcelable<PopupFlowArgs>(PopupScenesFragment.argumentKey)!!.stepAd2 = "content"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNotNull(page.childFragmentManager.fragments.filterIsInstance<ScenesPreFragment>().lastOrNull())
        assertTrue(ViewModelProvider(activity)[AuthViewModel::class.java].config === scene)
    }
}
