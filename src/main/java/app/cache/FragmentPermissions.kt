/*
 * Asks for runtime permissions on behalf of a Fragment by handing the permission names to
 * PermissionRequest and registering the caller's Boolean callback through BooleanConsumer.
 */
package app.cache

import androidx.fragment.app.Fragment
import shared.runtime.support.callbacks.permission.PermissionCallbacks
import app.util.text.codec.internal.StringDecoder
import app.permission.request.PermissionRequest

object FragmentPermissions {

    private val tag = StringDecoder.decode(
        byteArrayOf(),
        217
    )

    /** Request Permissions từ Fragment */
    fun requestPermissions(context: Fragment, permissions: Array<String>, permMap: Array<String>? = null, callback: (Boolean) -> Unit) {
        val permissionList = mutableListOf(*permissions)
        // The callback is registered with both the GRANTED and DENIED outcomes, so it can fire for
        // either result.
        PermissionRequest(context)
            .permissions(*permissionList.toTypedArray())
            .callback(BooleanConsumer(callback), PermissionCallbacks.GRANTED, PermissionCallbacks.DENIED)
    }
}
