package app.storage.media.compat

import android.os.Build

/** Whether files go through the MediaStore (scoped storage, Android 10 and later) rather than plain paths. */
object StorageCompat {
    fun useScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
