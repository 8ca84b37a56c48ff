package app.splash2

import cn.wvandroidutq.hdyctsalloy.R

/** Drawable ids of the welcome screen's permission icons, taken from the app's R. */
object NfAdTmplMediaPBinding {
    const val open__icon_cunchu = R.drawable.open__icon_cunchu
    const val open__icon_sheb = R.drawable.open__icon_sheb
    const val open__icon_map = R.drawable.open__icon_map
}
