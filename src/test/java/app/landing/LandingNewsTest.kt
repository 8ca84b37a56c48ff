package app.landing

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.R
import app.clean.landing.CleanLandingFragment
import app.boost.scenes.onekey.OneKeySpeedScenes
import app.scenes.landing.LandingNewsFragment
import app.scenes.landing.header.CleanHeaderFragment
import app.scenes.landing.header.SpeedHeaderFragment
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import com.airbnb.lottie.LottieCompositionFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingNewsTest {

    /**
     * The landing page of the one-key speed scene (27, the first scene `SceneInitializer` registers) shows the scene's
     * title in its bar (a hidden string, ""), the scene's header above (speed or clean, showing the same title) and
     * the content page below.
     */
    @Test
    fun landingPageShowsTitleHeaderAndContent() {
        startWorkManager()
        LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", "asset_")
        val scene = OneKeySpeedScenes().also { ScenesManager.getInstance().register(it) }
        val title = scene.getSceneInfo().title
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, ViewModelFactory())[ScenesViewModel::class.java]
            .setSceneInfo(ParcelablePayload(27, emptyList(), "", "", ""))

        val page = LandingNewsFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(title, page.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        val fragments = activity.supportFragmentManager.fragments
        val header = fragments.single { it is SpeedHeaderFragment || it is CleanHeaderFragment }
        assertEquals(R.id.landing_container, header.id)
        assertEquals(title, header.requireView().findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals(R.id.news_container, fragments.filterIsInstance<CleanLandingFragment>().single().id)

        // with speed and clean off and the app ready to start no style is left: the page keeps its news landing
        ScenesManager.instance.isSpeedEnabled = false
        ScenesManager.instance.isCleanEnabled = false
        AppProxy.checkAndStart()
        shadowOf(Looper.getMainLooper()).idle()
        val again = LandingNewsFragment()
        activity.supportFragmentManager.beginTransaction().replace(container.id, again).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(title, again.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
    }
}
