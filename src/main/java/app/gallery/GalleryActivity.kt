/*
 * Sets up a two-tab gallery screen that the "/photo/gallery" route opens. setupWindow changes
 * system UI visibility flags through ReflectCalls and, on Android P and later, lets content extend
 * into short-edge display cutouts. onCreate binds the layout and gives the ViewPager2 a
 * PagerFragmentAdapter. It then adds dividers to the tab strip, registers GalleryTabListener and
 * links the tabs to the pages with TabLayoutMediator. The back button and onResume each log an
 * event through EventDispatcher and show a FaceConfig tip.
 */
package app.gallery

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.R
import app.base.BaseActivity
import app.binding.LayoutBinder
import app.camera.config.FaceConfig
import app.ui.databinding.TabsViewPagerBinding
import app.feature.ui.anim.DimenConverter
import app.photo.pager.PagerFragmentAdapter
import app.proxy.cache.EventDispatcher
import app.text.ByteTextSource
import com.google.android.material.tabs.TabLayoutMediator
import app.util.StringDecoder
import app.util.reflect.ReflectCalls
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/photo/gallery")
class GalleryActivity : BaseActivity() {

    companion object {
        @JvmField
        val DEFAULT_TAB_INDEX = 0
    }

    override fun setupWindow() {
        val window = window

        // The object returned here, rather than window.decorView, receives LAYOUT_STABLE and
        // LAYOUT_FULLSCREEN in the next call.
        val decorView = ReflectCalls.invokeForView(byteArrayOf(), 201, window, 0)

        ReflectCalls.invokeWithInt(
            byteArrayOf(), 173, decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )

        // Apply cutout flags based on OS version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back to the window is what applies the new cutout mode,
            // since editing the object alone does not notify the window.
            window.attributes = attributes
        }

        // Get Window's decor view
        val windowDecorView = this.window.decorView
        // This second call targets window.decorView, and its LIGHT_STATUS_BAR flag only takes
        // effect on API 23 and later.
        ReflectCalls.invokeWithInt(
            byteArrayOf(), 5, windowDecorView,
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = R.layout.photo_activity_gallery
        // The cast requires LayoutBinder to return a TabsViewPagerBinding for this layout, and any
        // other type throws ClassCastException.
        val binding = LayoutBinder.bindLayout(this, layoutId) as TabsViewPagerBinding

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Initialize ViewPager2 with PagerFragmentAdapter
        viewPager.adapter = PagerFragmentAdapter(this)

        // Configure dividers for TabLayout
        val tabChildView = tabLayout.getChildAt(DEFAULT_TAB_INDEX)
        // getChildAt returns null when the TabLayout has no first child, and onCreate then stops
        // with a NullPointerException carrying text from ByteTextSource.
        if (tabChildView != null) {
            val slidingTabStrip = tabChildView as LinearLayout
            slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            slidingTabStrip.dividerDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.photo_tab_divider_vertical
            )
            // dividerPadding insets each vertical divider from the strip's top and bottom edges.
            slidingTabStrip.dividerPadding = DimenConverter.pxToDp(12f)
        } else {
            throw NullPointerException(
                ByteTextSource.decode(byteArrayOf(), 185)
            )
        }

        // Add tab selection listener
        val listener = GalleryTabListener()
        // The listener is added before attach(), so it also receives the selection that happens
        // when the mediator adds the first tab.
        tabLayout.addOnTabSelectedListener(listener)

        // Attach TabLayout with ViewPager2 using TabLayoutMediator
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val title = when (position) {
                // Position 0 gets the photo title and position 1 the model picture title, and any
                // other position gets null, which leaves that tab without text.
                DEFAULT_TAB_INDEX -> getString(R.string.photo_title)
                1 -> getString(R.string.model_picture_title)
                else -> null
            }
            tab.text = title
        }.attach()


        // Back logs an event and shows a tip before finish() closes the activity.
        binding.backButton.setOnClickListener {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 191))
            FaceConfig.showFaceTip(
                ByteTextSource.decode(byteArrayOf(), 253)
            )
            finish()
        }
    }

    /**
     * This runs on every return to the foreground, so the event and the tip repeat each time, not
     * only at first launch.
     */
    override fun onResume() {
        super.onResume()
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 47))
        FaceConfig.showFaceTip(
            ByteTextSource.decode(byteArrayOf(), 232)
        )
    }
}
