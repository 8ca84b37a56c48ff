/*
 * Singleton PermissionHost that forwards every call to the PermissionHost stored in its
 * ValueHolder value and logs each result. When no host is set, it logs an error and returns a
 * fallback instead: false for both status checks, null from createFragment, and false to the
 * requestPermission callback. Callers therefore always get an answer, even before a real host is
 * attached, but cannot tell a missing host from a denial.
 */
package permission

import androidx.fragment.app.Fragment
import api.ValueHolder
import app.functional.ValueConsumer

/**
 * The private constructor makes instance the only PermissionFragment.
 */
class PermissionFragment private constructor() : ValueHolder<PermissionHost>(), PermissionHost {

    @Volatile
    var requesting = false

    override val isPermanentlyDenied: Boolean
        get() {
            // Reading value once into a local means the null check and the host call use the same
            // host even if value is replaced meanwhile, and it lets Kotlin smart-cast it.
            val host = value
            if (host == null) {
                LogTag.error(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 222),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 108)
                )
                return false
            }
            val result = host.isPermanentlyDenied
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 75),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 181) + result
            )
            return result
        }

    override val isGranted: Boolean
        get() {
            val host = value
            if (host == null) {
                LogTag.error(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 233),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 176)
                )
                return false
            }
            val result = host.isGranted
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 64),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 163) + result
            )
            return result
        }

    override fun createFragment(requestCode: Int, tag: String): Fragment? {
        LogTag.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 168),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 222) + requestCode
        )
        val host = value
        if (host == null) {
            LogTag.error(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 67),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 1)
            )
            return null
        }
        return host.createFragment(requestCode, tag)
    }

    override fun requestPermission(limit: ValueConsumer<Boolean>) {
        LogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 47),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 47)
        )
        val host = value
        if (host == null) {
            LogTag.error(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 34),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 243)
            )
            // The callback is still answered with false, so a caller waiting on it gets a result.
            limit.accept(false)
            return
        }
        host.requestPermission(limit)
    }

    companion object {
        /**
         * Lazily built shared instance; its host must be set through value before calls return
         * real answers.
         */
        val instance by lazy { PermissionFragment() }

        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 92)
        }
    }
}
