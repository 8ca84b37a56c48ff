package app.txpart

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.common.nav.route.store.RouterHolder
import app.boost.scenes.onekey.OneKeySpeedScenes
import app.clean.landing.OneKeyCleanFragment
import app.container.FragmentContainerActivity
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import app.start.startWorkManager
import com.airbnb.lottie.LottieCompositionFactory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneKeyLandingTest {

    @Before
    fun setUp() = startWorkManager()

    /** The one-key landing shows the scene's button and title texts; its button opens the scene's page. */
    @Test
    fun oneKeyLandingShowsItsTextsAndOpensTheScene() {
        ScenesManager.getInstance().register(OneKeySpeedScenes())
        // the landing's animation asset names are hidden (""): Lottie is handed a placeholder under that name
        LottieCompositionFactory.fromJsonStringSync(
            java.io.File("src/main/assets/tx/clean.json").readText(),
            "asset_"
        )
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to OneKeyCleanFragment()))
        val controller = Robolectric.buildActivity(FragmentContainerActivity::class.java).create()
        val activity = controller.get()
        ViewModelProvider(activity, ViewModelFactory()).get(ScenesViewModel::class.java)
            .setSceneInfo(ParcelablePayload(27, listOf(27), "", "Clean now", "Phone boost"))
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Clean now", activity.findViewById<TextView>(app.scenes.lib.R.id.tv_start_one_key)!!.text.toString())
        assertEquals("Phone boost", activity.findViewById<TextView>(app.scenes.lib.R.id.tv_item_title)!!.text.toString())

        activity.findViewById<TextView>(app.scenes.lib.R.id.tv_go_ad_or_free)!!.performClick()
        assertEquals(ScenesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
