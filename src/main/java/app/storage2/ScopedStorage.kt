package app.storage2

import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter

/** 是否为分区存储（Android 11 及以上）。 */
fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/** 是否已持久化取得目录树的读写授权。 */
fun hasPersistedAccess(context: Context): Boolean =
    context.contentResolver.persistedUriPermissions.any { it.isReadPermission && it.isWritePermission }

/**
 * 打开目录授权页（`/rp/main`）。授权结果由该页保存，这里按当前授权状态回调。
 */
fun requestAccess(context: Context, title: String, callback: (Boolean) -> Unit) {
    ARouter.getInstance().build("/rp/main").navigation(context)
    callback(hasPersistedAccess(context))
}
