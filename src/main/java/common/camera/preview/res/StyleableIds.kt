package common.camera.preview.res

/** The preview button's attributes. */
object StyleableIds {
    @JvmField
    val PreviewProgressBtn: IntArray = R.styleable.PreviewProgressBtn

    @JvmField
    val PreviewProgressBtn_progress_default_content = R.styleable.PreviewProgressBtn_progress_default_content

    @JvmField
    val PreviewProgressBtn_progress_max = R.styleable.PreviewProgressBtn_progress_max
}
