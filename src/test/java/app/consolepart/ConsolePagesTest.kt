package app.consolepart

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.start.startWorkManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.base.lib.core.prefs.PrefStore
import app.console.databinding.ConsoleItemBinding
import app.console.ui.AdDialogFragment
import app.console.ui.ConsoleFragment2
import app.console.ui.PasswordDialogTask
import app.console.ui.VersionConsoleFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConsolePagesTest {

    @Before
    fun setUp() {
        startWorkManager()
    }

    private fun idle(ms: Long = 100) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun layOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        return list
    }

    /**
     * The password gate (a Runnable nothing in the tree runs: started by its own class) asks for the password from its
     * eighth run on; a wrong one stores nothing, the right one (built from the date; with the hidden prefix and date
     * pattern it is just the plain suffix "6") stores the flag and opens the console dialog.
     */
    @Test
    fun passwordGateAsksFromTheEighthRunAndOpensTheConsole() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val gate = PasswordDialogTask(activity)
        repeat(7) { gate.run() }
        assertNull(ShadowDialog.getLatestDialog())

        gate.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val input = (dialog.window!!.decorView as android.view.ViewGroup).findEditText()!!
        input.setText("wrong")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(MMKV.defaultMMKV().decodeBool(""))
        assertNull(activity.supportFragmentManager.findFragmentByTag(""))

        gate.run()
        assertTrue(dialog.isShowing)
        input.setText("6")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(MMKV.defaultMMKV().decodeBool(""))
        val console = activity.supportFragmentManager.findFragmentByTag("") as ConsoleFragment2
        console.dismiss()
        idle()

        // With the flag stored, the next run opens the console without asking
        gate.run()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("") is ConsoleFragment2)
    }

    private fun android.view.ViewGroup.findEditText(): EditText? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is EditText) return child
            if (child is android.view.ViewGroup) child.findEditText()?.let { return it }
        }
        return null
    }

    /** The online-config console lists its entries (no config yet: their fallback state) and stores its ad switch. */
    @Test
    fun configConsoleListsItsEntriesAndStoresTheSwitch() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val console = AdDialogFragment()
        val results = mutableListOf<Int>()
        console.showForResult(activity.supportFragmentManager, "console").subscribe { results.add(it) }
        idle()
        val binding = console.binding
        assertEquals(3, layOut(binding.recyclerView).adapter!!.itemCount)
        assertFalse(binding.checkBox.isChecked)

        binding.checkBox.performClick()
        assertTrue(PrefStore.getBoolean("third_text", false))
        console.dismiss()
        idle()
        assertEquals(listOf(0), results)

        val again = ConsoleFragment2()
        again.showForResult(activity.supportFragmentManager, "console")
        idle()
        assertTrue(again.binding.checkBox.isChecked)
    }

    /** The version console lists the app's asset entries, one row each, a name split at its first '-' into title and state. */
    @Test
    fun versionConsoleListsTheAssetEntries() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val console = VersionConsoleFragment()
        console.showForResult(activity.supportFragmentManager, "version")
        idle()
        val entries = activity.assets.list("")!!
        val list = layOut(console.recyclerView)
        assertEquals(entries.size, list.adapter!!.itemCount)
        fun row(entry: String) =
            list.findViewHolderForAdapterPosition(entries.indexOf(entry))!!.itemView.tag as ConsoleItemBinding
        // no '-': the name alone; with a '-': the part before it as title, the rest as state
        assertEquals("tx/clean.json", row("tx/clean.json").titleView.text.toString())
        assertEquals("", row("tx/clean.json").stateView.text.toString())
        assertEquals("webkit/android", row("webkit/android-weberror.png").titleView.text.toString())
        assertEquals("weberror.png", row("webkit/android-weberror.png").stateView.text.toString())
    }
}
