package app.wallpaper.detail.ui

import app.ad.dialog.AdDialogs
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import support.text.StringDecoder

internal class ChildFragmentLambda(private val fragment: WallpaperDetailFragment) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val result = (value as Number).toInt()
        if (result == -1) {
            AdDialogs.showDialog(
                StringDecoder.decode(byteArrayOf(), 64),
                fragment.childFragmentManager,
                listener = DialogListenerAdapter(DialogResultCallback(this))
            )
        }
    }

}
