// Stands in for RxPermissions (com.github.tbruyelle:rxpermissions, served only by JitPack), obfuscated as o0o00_2.
package o0o00.oO00o.o00Oo

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.request.result.ResultEvent
import io.reactivex.rxjava3.core.Observable

class o0o00_2(private val activity: FragmentActivity) {

    /** request(permissions): emits once whether every permission is granted, then completes. */
    fun o0Ooo000(vararg permissions: String): Observable<Boolean> {
        return Observable.fromCallable {
            permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        }
    }

    /**
     * requestEachCombined(permissions): emits one [ResultEvent] for them all (granted if every one is; `denied` if any
     * may still be asked for), then completes. Nobody is asked here: the current state is reported.
     */
    fun requestEachCombined(vararg permissions: String): Observable<ResultEvent> {
        return Observable.fromCallable {
            ResultEvent(
                permissions.joinToString(", "),
                permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED },
                permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            )
        }
    }
}
