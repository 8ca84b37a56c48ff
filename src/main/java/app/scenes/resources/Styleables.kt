package app.scenes.resources

import app.scenes.R

/** Styleable ids of the focus view (its focusing, success and fail images). */
object Styleables {
    val FocusImageView: IntArray = R.styleable.FocusImageView
    val FocusImageView_focus_focusing_id = R.styleable.FocusImageView_focus_focusing_id
    val FocusImageView_focus_success_id = R.styleable.FocusImageView_focus_success_id
    val FocusImageView_focus_fail_id = R.styleable.FocusImageView_focus_fail_id
}
