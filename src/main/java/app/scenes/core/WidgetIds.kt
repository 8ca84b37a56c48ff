package app.scenes.core

import cn.wvandroidutq.hdyctsalloy.R

/** View ids of the scenes module's widget layouts, taken from the app's R. */
object WidgetIds {
    @JvmField val percent = R.id.percent
    @JvmField val percent_icon = R.id.percent_icon
    @JvmField val rootView = R.id.rootView
}
