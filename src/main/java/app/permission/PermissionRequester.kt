package app.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import o0o00.oO00o.o00Oo.o0o00_2

/**
 * 申请存储权限：结果交给 [ResultConsumer]（上报、永久拒绝时弹出说明框），再交给回调。
 */
object PermissionRequester {

    fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        o0o00_2(activity)
            .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(ResultConsumer<Any>(callback, activity))
    }
}
