/*
 * Handles a numeric result from a wallpaper detail fragment; only -1 triggers an ad on the
 * fragment's activity, whose callbacks go to an AdStatusConsumer wrapping MarkPlayedLambda.
 */
package app.wallpaper.detail.ui

import app.ad.dialog.AdLauncher
import app.functional.ValueConsumer
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import support.text.StringDecoder

internal class ChildFragmentLambda(val fragment: WallpaperDetailFragment) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Throws if the value is null or not a Number; fractional values are truncated.
        val result = (value as Number).toInt()
        if (result == -1) {
            val onShown = AdStatusConsumer<Unit>(MarkPlayedLambda(this))
            AdLauncher.showAd(
                fragment.requireActivity(),
                StringDecoder.decode(byteArrayOf(), 64),
                ValueConsumer { onShown.accept(it) }
            )
        }
    }

}
