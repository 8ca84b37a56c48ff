package app.notify.lib

/** Colour ids of the notification cleaner pages. */
object AppState {
    @JvmField val notify_color = R.color.notify_color
}
