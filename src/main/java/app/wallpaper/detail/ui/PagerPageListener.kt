package app.wallpaper.detail.ui

import android.view.View
import android.view.ViewTreeObserver
import app.cache.LogProvider
import app.card.model.TrackInfo
import app.wallpaper.popup.PageListener
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class PagerPageListener(val fragment: WallpaperDetailFragment) : PageListener {
    override fun onPageSelected(position: Int, noCallback: Boolean) {
        LogProvider.logger.logEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 35) + position)
        fragment.currentPosition = position
        if (fragment.wallpapers[position] is TrackInfo) {
            fragment.binding.playerView.visibility = View.VISIBLE
            fragment.showItemAt(fragment.currentPosition)
            fragment.binding.titleView.text = (fragment.wallpapers.get(position) as TrackInfo).album
            if ((fragment.wallpapers.get(position) as TrackInfo).explicit) {

                fragment.binding.playerView.setTipText(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 14))
                fragment.binding.playerView.setPlayImgVisible(false)
            } else {
                fragment.updatePlayButton()
            }
        } else {
            fragment.binding.playerView.visibility = View.INVISIBLE
            fragment.getPlayer().pause()
        }
    }

    override fun onPageReleased() {
        LogProvider.logger.logEvent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 80))
        if (fragment.wallpapers.get(fragment.currentPosition) is TrackInfo) {
            // Once the list is laid out again, scroll back to the current page and show it
            fragment.binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    fragment.binding.recyclerView.scrollToPosition(fragment.currentPosition)
                    LogProvider.logger.logEvent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 154) + fragment.currentPosition)
                    fragment.showItemAt(fragment.currentPosition)
                    fragment.binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onPageSettled(noCallback: Boolean, position: Int) {
        LogProvider.logger.logEvent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 121) + position)
    }
}
