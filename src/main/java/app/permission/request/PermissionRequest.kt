package app.permission.request

import androidx.fragment.app.Fragment
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo
import o0o00.oO00o.o00Oo.o0o00_2

/** Asks for [permissions] from a fragment's screen and hands the callback the granted or the denied result. */
class PermissionRequest(private val fragment: Fragment) {

    private var permissions: Array<out String> = emptyArray()

    fun permissions(vararg permissions: String): PermissionRequest {
        this.permissions = permissions
        return this
    }

    fun <T> callback(callback: o0o0O0oo<T>, granted: T, denied: T) {
        o0o00_2(fragment.requireActivity()).o0Ooo000(*permissions)
            .subscribe { allGranted -> callback.accept(if (allGranted) granted else denied) }
    }
}
