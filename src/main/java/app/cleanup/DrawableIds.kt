package app.cleanup

/** Drawable ids of the cleanup checklist's row icons. */
object DrawableIds {
    @JvmField val cleanup_icon_point_clean_alert = R.drawable.cleanup_icon_point_clean_alert
    @JvmField val cleanup_icon_point_auto_clean = R.drawable.cleanup_icon_point_auto_clean
    @JvmField val cleanup_icon_point_win = R.drawable.cleanup_icon_point_win
    @JvmField val cleanup_icon_point_notify = R.drawable.cleanup_icon_point_notify
}
