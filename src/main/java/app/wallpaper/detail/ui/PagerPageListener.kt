/*
 * Reacts to pager events from the wallpaper detail fragment by storing the selected position and
 * updating the preview button and title. Selecting a Wallpaper item shows the button, then either
 * restores the alternate content for an explicit item or defers to updatePlayButton. Any other
 * item hides the button and pauses the player. Releasing a page on a Wallpaper item adds a
 * one-shot layout listener that scrolls back to the current item and shows it.
 */
package app.wallpaper.detail.ui

import android.view.View
import android.view.ViewTreeObserver
import app.cache.LogProvider
import com.app.main.common.model.Wallpaper
import app.wallpaper.popup.PageListener
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class PagerPageListener(val fragment: WallpaperDetailFragment) : PageListener {
    override fun onPageSelected(position: Int, noCallback: Boolean) {
        LogProvider.logger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 35) + position)
        // Stored before the checks so showItemAt and the release handler read the new position.
        fragment.currentPosition = position
        if (fragment.wallpapers[position] is Wallpaper) {
            fragment.mView.btnPreview.visibility = View.VISIBLE
            WallpaperDetailFragment.showItemAt(fragment, fragment.currentPosition)
            fragment.mView.tvTitle.text = (fragment.wallpapers.get(position) as Wallpaper).title
            if ((fragment.wallpapers.get(position) as Wallpaper).explicit) {

                fragment.mView.btnPreview.setContent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 14))
                fragment.mView.btnPreview.setPlayImgVisible(false)
            } else {
                fragment.updatePlayButton()
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            fragment.mView.btnPreview.visibility = View.INVISIBLE
            fragment.getPlayer().pause()
        }
    }

    override fun onPageReleased() {
        LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 80))
        if (fragment.wallpapers.get(fragment.currentPosition) is Wallpaper) {
            // Once the list is laid out again, scroll back to the current page and show it
            fragment.mView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    fragment.mView.recyclerView.scrollToPosition(fragment.currentPosition)
                    LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 154) + fragment.currentPosition)
                    WallpaperDetailFragment.showItemAt(fragment, fragment.currentPosition)
                    // Removing itself makes this run once per release; otherwise every later
                    // layout pass would scroll back again.
                    fragment.mView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onPageSettled(noCallback: Boolean, position: Int) {
        LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 121) + position)
    }
}
