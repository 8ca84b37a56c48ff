package app.loading.dialog

import app.ui.launch.LaunchActivity

class NavigateLambda(val activity: LaunchActivity) : Function1<Int, Unit> {
    override fun invoke(int: Int) {
        o0o00.oooOoO0o.o00Oo.o00Oo.oOoOoOo.o00Oo.oOoOoOo()
            .o00Oo(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 32))
            .navigation()
        activity.finish()
    }
}
