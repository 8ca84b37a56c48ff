package app.game.core.common.helper

import android.view.View
import android.view.ViewGroup

/** Takes a guide overlay that a page laid over its views off the screen again. */
class OverlayHelper {

    fun removeOverlayCache(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
