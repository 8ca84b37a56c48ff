/*
 * Holds the details of one installed app as read-only values. Equality and hashing cover all ten
 * constructor fields. Building an instance first parses a decoded string as a UUID, so
 * construction can fail before any field is used. Two sizes are not stored but computed each time
 * they are asked for: fileSize reads the install path from disk, and queryCacheSize asks
 * AppInfoUtils, using the app component's context.
 */
package app.data

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.framework.baseAppComponent
import shield.strings.StringDecoder
import java.io.File
import java.util.UUID

class AppInfo(
    val name: String,
    /**
     * 包名
     */
    val packageName: String,
    /**
     * 图标
     */
    val icon: Drawable,
    /**
     * 版本名
     */
    val versionName: String,
    /**
     * 应用大小
     */
    val size: Long,
    /**
     * 缓存大小
     */
    val cacheSize: Long,
    /**
     * 最后修改时间
     */
    val lastModified: Long,
    /**
     * 应用安装路径
     */
    val path: String,
    val isSystem: Boolean,
    /**
     * 应用签名
     */
    val signature: String?
) {

    init {
        // 格式不正确时抛出 IllegalArgumentException
        UUID.fromString(StringDecoder.decode(byteArrayOf(), 211))
    }

    /**
     * An empty path gives 0 without touching the disk; otherwise File.length() is read on every
     * access, gives 0 for a missing file, and can differ from the stored size.
     */
    val fileSize: Long
        get() = if (TextUtils.isEmpty(path)) 0L else File(path).length()

    fun queryCacheSize(): Long? {
        val context: Context = baseAppComponent.context()
        // The lookup uses name rather than packageName, and its nullable result is returned
        // unchanged, separate from the cacheSize field.
        return AppInfoUtils.getCacheSize(context, name)
    }


    override fun toString(): String {
        // Prints every field except name, one per line in constructor order; icon appears through
        // the Drawable's own toString.
        return "$packageName\n$icon\n$versionName\n$size\n$cacheSize\n$lastModified\n$path\n$isSystem\n$signature"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false

        // Every field must match, including the icon Drawable; hashCode folds in the same fields,
        // so equal objects hash alike.
        return name == other.name
                && packageName == other.packageName
                && icon == other.icon
                && versionName == other.versionName
                && size == other.size
                && cacheSize == other.cacheSize
                && lastModified == other.lastModified
                && path == other.path
                && isSystem == other.isSystem
                && signature == other.signature
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + cacheSize.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + path.hashCode()
        // The boolean contributes 1 or 0 and a null signature contributes 0, keeping the
        // 31-multiplier chain defined for every input.
        result = 31 * result + (if (isSystem) 1 else 0)
        result = 31 * result + (signature?.hashCode() ?: 0)

        return result
    }
}
