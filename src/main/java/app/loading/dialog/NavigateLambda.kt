/*
 * Handles a callback by ignoring its Int, opening an ARouter route and then finishing the held
 * LaunchActivity.
 */
package app.loading.dialog

import app.ui.launch.LaunchActivity
import com.alibaba.android.arouter.launcher.ARouter

class NavigateLambda(val activity: LaunchActivity) : Function1<Int, Unit> {
    override fun invoke(int: Int) {
        ARouter.getInstance()
            .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 32))
            .navigation()
        activity.finish()
    }
}
