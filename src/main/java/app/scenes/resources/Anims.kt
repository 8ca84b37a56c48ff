package app.scenes.resources

import app.scenes.R

/** Animation ids the scene widgets use. */
object Anims {
    val focusview_show = R.anim.focusview_show
}
