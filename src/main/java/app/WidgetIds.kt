package app

/** View ids that the notification cleaner and audio lists register for child clicks. */
object WidgetIds {
    @JvmField val notify_app_switch = R.id.notify_app_switch
    @JvmField val audio_do = R.id.audio_do
}
