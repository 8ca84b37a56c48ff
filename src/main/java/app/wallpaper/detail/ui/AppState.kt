/*
 * Copies the callback's Boolean argument into the fragment's isWallpaperSet flag, overwriting it
 * on every call.
 */
package app.wallpaper.detail.ui

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

/**
 * 将回调传入的布尔值写入 fragment 的 isWallpaperSet。
 */
class AppState(val fragment: WallpaperDetailFragment) : (Int, Boolean) -> Unit {
    override fun invoke(value: Int, isSet: Boolean) {
        fragment.isWallpaperSet = isSet
    }


}
