package app.scenes.core

import cn.wvandroidutq.hdyctsalloy.R

/** Layout ids of the scenes module, taken from the app's R. */
object LayoutIds {
    @JvmField val scenes_widget_speed = R.layout.scenes_widget_speed
}
