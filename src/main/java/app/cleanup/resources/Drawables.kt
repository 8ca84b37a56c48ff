package app.cleanup.resources

/** Drawable ids of the WeChat/QQ page's menu rows. */
object Drawables {
    val cleanup_shape_btn_sel = R.drawable.cleanup_shape_btn_sel
}
