package app.splash2

import cn.wvandroidutq.hdyctsalloy.R

/** String resource ids of the welcome screens, taken from the app's R. */
object StringIds {
    const val open_welcome_continue_hint2 = R.string.open_welcome_continue_hint2
    const val open_perm_name_cunchu = R.string.open_perm_name_cunchu
    const val open_perm_desc_cunchu = R.string.open_perm_desc_cunchu
    const val open_perm_name_shebei = R.string.open_perm_name_shebei
    const val open_perm_desc_shebei = R.string.open_perm_desc_shebei
    const val open_perm_name_weizhi = R.string.open_perm_name_weizhi
    const val open_perm_desc_weizhi = R.string.open_perm_desc_weizhi
}
