package app.cleanup.res

/** View ids of the cleaning pages' tab selector. */
object CameraPresenter {
    @JvmField
    val tab_name: Int = R.id.tab_name

    @JvmField
    val expand_icon: Int = R.id.expand_icon
}
