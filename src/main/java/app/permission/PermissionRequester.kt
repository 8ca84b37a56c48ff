package app.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.functional.ValueConsumer

/**
 * 申请存储权限，结果交给回调。
 */
object PermissionRequester {

    fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        app.clicks.PermissionRequester.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            ValueConsumer { },
            ValueConsumer { granted -> callback(granted == true) }
        )
    }
}
