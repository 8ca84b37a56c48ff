package app.magic

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.model.FaceTarget
import app.changebg.adapter.ImageItemAdapter
import app.changebg.adapter.IntPair
import app.magic.adapter.MagicItemHomeAdapter
import app.start.startWorkManager
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.lib_camera.FaceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adapters with no place in the tree (nothing in any version lists them), reached by their own classes. */
@RunWith(RobolectricTestRunner::class)
class NoHostAdaptersTest {

    @Before
    fun setUp() = startWorkManager()

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The magic-camera home cards (one looping animation per face effect) name their animations by hidden
     *  strings: Lottie finds no asset "" and stops with "Unable to parse composition" as the card is bound. */
    @Test
    fun magicHomeCardStopsOnItsHiddenAnimationName() {
        val stop = runCatching {
            show(MagicItemHomeAdapter(mutableListOf(FaceTarget(FaceType.values()[0], 0, "Older", "age"))))
            val deadline = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }.exceptionOrNull()
        assertTrue(stop.toString(), stop is IllegalStateException && stop.cause is java.io.FileNotFoundException)
    }

    /** The ad-slot binder of the background lists (a repeat of the built `ImageAdapter`): its row is the container
     *  the native ad goes into (slot hidden). */
    @Test
    fun adSlotRowIsAnEmptyContainer() {
        val adapter = MultiTypeAdapter().apply {
            register(IntPair::class.java, ImageItemAdapter(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), ""))
            items = listOf(IntPair(0, 0))
        }
        val row = show(adapter).getChildAt(0)
        assertTrue(row is FrameLayout && row.childCount == 0)
    }
}
