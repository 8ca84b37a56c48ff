package com.app.main.common

import android.os.Environment
import app.framework.baseAppComponent
import java.io.File

/** Where downloaded wallpapers are kept. */
object SavePathUtil {

    /** The file a downloaded video wallpaper is written to (and the live wallpaper plays). */
    @JvmStatic
    fun getVideoPath(): String {
        val dir = baseAppComponent.context().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ?: baseAppComponent.context().filesDir
        dir.mkdirs()
        return File(dir, "wallpaper.mp4").absolutePath
    }
}
