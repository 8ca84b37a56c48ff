/*
 * Handles a permission request's outcome for the point fragment: if a check on the result passes,
 * the view model reloads the menu list; otherwise a toast is posted.
 */
package app.cleanup.point.menu

import app.ui.toast.ToastUtil
import com.vellafen.module.cleanup.ui.point.PointFragment

class PermissionResultHandler(val fragment: PointFragment, permissions: Array<String>) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        with(fragment) {
            if (o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOOo0Oo0(byteArrayOf(), 37, result)) {
                (mModel as PointViewModel).getMenuList()
            } else {
                ToastUtil.postToast(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63))
            }
        }
    }
}
