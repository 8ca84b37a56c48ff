/*
 * Builds the path of a fixed subfolder inside the app's external Pictures directory, without
 * creating the folder.
 */
package app.camera.config

import android.os.Environment
import app.framework.AppComponentHolder
import common.text.StringDecoder
import java.io.File

object PathUtil {

    /**
     * 获取
     * @return File pictures path
     */
    fun getPicturesDirPath(): String {
        val externalFilesDir: File? = AppComponentHolder.baseAppComponent.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // When external storage is unavailable the parent is null, and the path then resolves
        // against the working directory.
        val file = File(externalFilesDir?.absolutePath, StringDecoder.decode(byteArrayOf(), 239))
        return file.absolutePath
    }
}
