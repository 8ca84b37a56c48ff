/*
 * Zero-argument callback that switches the current wallpaper's preview button to its alternate
 * content, hides its play image and records that choice on the wallpaper itself.
 */
package app.wallpaper.detail.ui

import app.cache.LogProvider
import com.app.main.common.model.Wallpaper

internal class MarkPlayedLambda(val owner: ChildFragmentLambda) : Function0<Unit> {

    override fun invoke() {
        LogProvider.logger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 152))
        owner.fragment.mView.btnPreview.setContent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83))
        // The explicit flag set below lets PagerPageListener restore this same button state when
        // the page is selected again.
        owner.fragment.mView.btnPreview.setPlayImgVisible(false)
        (owner.fragment.wallpapers.get(owner.fragment.currentPosition) as Wallpaper).explicit = true
    }
}
