package app.framework

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.common.text.scaling.TextScaler
import app.core.main.R
import app.core.main.envelopetest.ui.scenes.widget.dialog.AdDialogFragment
import app.progress.ProgressViewModel
import app.ui.callbacks.widget.popup.ConfigurablePopup
import app.ui.drawable.createBackground
import app.ui.toast.ToastUtil
import app.ui.util.createColoredText
import app.ui.util.getStorageUsagePercent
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import app.start.startWorkManager

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        startWorkManager()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** The "open tools failed" alert shows its layout; its button closes it. */
    @Test
    fun openToolsFailedAlertClosesOnButton() {
        AdDialogFragment.showAdDialog(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.button)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    /** Feed text views follow the app's text scale from their first size. */
    @Test
    fun feedTextFollowsScale() {
        val small = TextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f) }
        val large = TextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        val item = LinearLayout(activity).apply { addView(small); addView(large) }
        activity.setContentView(item)
        shadowOf(Looper.getMainLooper()).idle()
        var applied = 0
        val scaler = TextScaler()
        scaler.listener = object : TextScaler.Listener {
            override fun onScaleApplied() { applied++ }
            override fun onTextSizeChanged(textView: TextView, size: Float) {}
        }
        scaler.attach(item)
        try {
            ProgressViewModel.get().progress.value = 1.5f
            assertEquals(15f, small.textSize, 0.01f)
            assertEquals(30f, large.textSize, 0.01f)
            assertEquals(1, applied)
        } finally {
            ProgressViewModel.get().progress.value = 1f
        }
        assertEquals(10f, small.textSize, 0.01f)
    }

    /** The popup sits by its anchor as the gravities say, tells its show listener, and the back key closes it. */
    @Test
    fun popupPlacesByGravityAndClosesOnBack() {
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 50) })
        shadowOf(Looper.getMainLooper()).idle()
        var shown = 0
        var dismissed = 0
        val popup = ConfigurablePopup().apply {
            context = activity
            contentView = TextView(activity)
            width = 40
            height = 20
            outsideTouchable = false
            onShowListener = ConfigurablePopup.OnShowListener { _, _ -> shown++ }
            dismissListener = android.widget.PopupWindow.OnDismissListener { dismissed++ }
        }.build()
        assertEquals(1, shown)
        assertEquals(listOf(30, -40, 100, 0, 60), listOf(0, 1, 2, 3, 4).map { popup.calculateXOffset(anchor, it, 40, 0) })
        assertEquals(listOf(-35, -70, 0, -50, -20), listOf(0, 1, 2, 3, 4).map { popup.calculateYOffset(anchor, it, 20, 0) })

        popup.showAsDropDown(anchor, 2, 0)
        assertTrue(popup.isShowing)
        popup.contentView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(popup.isShowing)
        assertEquals(1, dismissed)
    }

    /** Common widgets: the black toast shows the message; a background with nothing set is none, a colour makes a shape. */
    @Test
    fun blackToastAndShapeBackground() {
        ToastUtil.showToast("cleaned")
        assertEquals("cleaned", (ShadowToast.getLatestToast().view as TextView).text.toString())

        val view = View(activity)
        assertNull(createBackground(view))
        assertTrue(createBackground(view, bgSolidColor = Color.RED) is GradientDrawable)
    }

    /** Cleanup dialog helpers: the count text is coloured throughout; storage use reads as a percentage. */
    @Test
    fun colouredCountAndStoragePercent() {
        val text = createColoredText("12 files", Color.RED)
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        assertEquals(0 to text.length, text.getSpanStart(span) to text.getSpanEnd(span))
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 400, 100, 100)
        assertEquals("75.0%", getStorageUsagePercent())
    }
}
