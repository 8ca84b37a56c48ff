/*
 * Contract for creating a permission fragment, requesting permission with a Boolean callback, and
 * reporting grant status.
 */
package permission

import androidx.fragment.app.Fragment
import app.functional.ValueConsumer

interface PermissionHost {
    fun createFragment(requestCode: Int, tag: String): Fragment?
    fun requestPermission(limit: ValueConsumer<Boolean>)
    val isPermanentlyDenied: Boolean
    val isGranted: Boolean
}
