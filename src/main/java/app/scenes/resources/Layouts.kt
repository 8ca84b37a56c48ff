package app.scenes.resources

import app.scenes.R

/** Layout ids the scene widgets use. */
object Layouts {
    val layout_new_title_bar = R.layout.layout_new_title_bar
}
