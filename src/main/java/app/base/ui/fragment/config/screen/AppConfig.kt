package app.base.ui.fragment.config.screen

import cn.wvandroidutq.hdyctsalloy.R

/** Screen settings shared by the settings dialogs. */
object AppConfig {
    /** Title of the settings dialogs: the app's name. */
    fun titleRes(): Int = R.string.app_name
}
