package app.popup

import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ad.sdk.config.AppSettings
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupScenesTest {

    private val noTask = object : Task { override fun run() {} }

    @Before
    fun setUp() {
        startWorkManager()
        // The pages' animation assets are hidden strings (""): Lottie serves them from its cache, as it would the asset.
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Fragment> childOf(page: PopupScenesFragment, type: Class<T>): T? =
        page.childFragmentManager.fragments.filterIsInstance(type).lastOrNull()

    /**
     * Left (its host stopped) while the scene's page shows (the registered phone-slow tip scene, 25, which the flow's
     * step picks for its untitled route), with the exit ad on and its own ad not yet shown, the popup closes for the
     * exit ad (which finds no top activity to show on: nothing registers the app's activity tracker).
     */
    @Test
    fun popupLeftBeforeItsAdClosesForTheExitAd() {
        val page = PopupFragmentFactory(PathRequest(FlowPath("home", "1", listOf("popup"))))
            .createFragment(AppSettings.Route2(), noTask) as PopupScenesFragment
        page.arguments!!.getParcelable<PopupFlowArgs>(PopupScenesFragment.argumentKey)!!.apply {
            stepAd1 = "popup_slot"
            stepAd2 = "content"
            enabled = true
        }
        // the arguments come back through a parcel, as after the process is killed
        page.arguments = Parcel.obtain().run {
            writeBundle(page.arguments)
            setDataPosition(0)
            readBundle(PopupFlowArgs::class.java.classLoader)!!.also { recycle() }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertTrue(childOf(page, ScenesPreFragment::class.java) != null)
        assertFalse(activity.isFinishing)

        page.onFinished()
        assertTrue(activity.isFinishing)
    }

    /** A popup whose scene is not registered closes at once. */
    @Test
    fun popupPageClosesForAnUnknownScene() {
        assertNull(ServiceRegistry.getInstance().getHandler(99))
        val page = PopupScenesFragment.newInstance(PopupFlowArgs(99, false))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertTrue(activity.isFinishing)
    }
}
