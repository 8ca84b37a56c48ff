/*
 * Shows a wallpaper detail screen whose content is a fragment obtained through ARouter.
 * readIntentExtras copies the selected index and the parcelable list from the launching intent
 * into the two fields. onPrepareContent lets the window draw behind the status bar and display
 * cutout, then builds a postcard carrying that index and list. It adds the returned fragment over
 * the content view with a fade transition, so the fields must be filled before it runs or it sends
 * index 0 and an empty list.
 */
package app.wallpaper

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.lib.ui.activity.BaseActivity
import app.proxy.cache.EventDispatcher
import com.support.text.codec.core.ByteDecoder
import com.support.view.helper.calls.TextBuilderUtil
import oooooOo.ooOO00OO.o00Oo

@Route(path = "/wallpaper/detail/main")
class WallpaperDetailActivity: BaseActivity() {
    @JvmField
    var wallpaperList: List<Any> = ArrayList()
    @JvmField
    var selectedIndex: Int = 0
    override fun onPrepareContent() {
        // Lay the content out stable and behind the status bar
        val view = TextBuilderUtil.resolveView(byteArrayOf(), 201, window, 0)
        TextBuilderUtil.setUiFlags(byteArrayOf(), 173, view, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The cutout mode exists only from API 28. The attributes are copied, changed and assigned
        // back so the window applies the new mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        // Assigning replaces the whole flag set, leaving only the light status bar and fullscreen
        // layout flags on the decor view.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        EventDispatcher.logError(o00Oo.o0o00oO0(byteArrayOf(), 102))
        val postcard = ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(), 137)).withInt(o00Oo.o0o00oO0(byteArrayOf(), 199), selectedIndex)
        val listKey = ByteDecoder.decode(byteArrayOf(), 85)
        @Suppress("UNCHECKED_CAST")
        var fragment = postcard.withParcelableArrayList(listKey, wallpaperList as ArrayList<Parcelable>).navigation() as? Fragment

        // Nothing is added when the route yields no fragment; the tag is the fragment's simple
        // class name.
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.add(android.R.id.content, it, it::class.java.simpleName)
            transaction.commit()
        }
    }

    override fun readIntentExtras(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // Both extras are required: a null bundle or a missing list throws a NullPointerException
        // at the !! operators.
        selectedIndex = extras?.getInt(ByteDecoder.decode(byteArrayOf(), 92))!!
        wallpaperList = extras.getParcelableArrayList<Parcelable>(o00Oo.o0o00oO0(byteArrayOf(), 239))!!
    }
}
