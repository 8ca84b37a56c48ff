package shared.runtime.support.callbacks.permission

/** The results a permission request hands its callback: all granted, or not. */
object PermissionCallbacks {
    const val GRANTED = true
    const val DENIED = false
}
