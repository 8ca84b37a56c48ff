package app

/** Drawable ids of the tools grid (one icon per tool type). */
object DrawableIds {
    @JvmField val cleanup_icon_tools_weather = R.drawable.cleanup_icon_tools_weather
    @JvmField val cleanup_icon_tools_calendar = R.drawable.cleanup_icon_tools_calendar
    @JvmField val cleanup_icon_tools_flow = R.drawable.cleanup_icon_tools_flow
    @JvmField val cleanup_icon_tools_parameter = R.drawable.cleanup_icon_tools_parameter
    @JvmField val cleanup_icon_tools_flashlight_open = R.drawable.cleanup_icon_tools_flashlight_open
    @JvmField val cleanup_icon_tools_font = R.drawable.cleanup_icon_tools_font
    @JvmField val cleanup_icon_tools_alarm = R.drawable.cleanup_icon_tools_alarm
    @JvmField val cleanup_icon_tools_album = R.drawable.cleanup_icon_tools_album
    @JvmField val cleanup_icon_fdj = R.drawable.cleanup_icon_fdj
    @JvmField val cleanup_icon_sbcc = R.drawable.cleanup_icon_sbcc
    @JvmField val cleanup_icon_tzql = R.drawable.cleanup_icon_tzql
    @JvmField val cleanup_icon_znyl = R.drawable.cleanup_icon_znyl
    @JvmField val ic_notify_select = R.drawable.ic_notify_select
    @JvmField val ic_notify_normal = R.drawable.ic_notify_normal
}
