package app.splash2

import cn.wvandroidutq.hdyctsalloy.R

/** View ids of the permission guide, taken from the app's R. */
object ViewIds {
    const val permission_guide_empty_view = R.id.permission_guide_empty_view
}
