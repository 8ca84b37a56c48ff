package app.splash2

import cn.wvandroidutq.hdyctsalloy.R

/** Layout ids of the permission guide, taken from the app's R. */
object CameraThread {
    const val data_activity_permission_guide = R.layout.data_activity_permission_guide
}
