package app.ui.scenes

import app.lib.scenes.R

/** The magnifier's flashlight button states. */
object DrawableIds {
    @JvmField val ic_magnifier_shooting_flashlight_sel = R.drawable.ic_magnifier_shooting_flashlight_sel
    @JvmField val ic_magnifier_shooting_flashlight_not = R.drawable.ic_magnifier_shooting_flashlight_not
}
