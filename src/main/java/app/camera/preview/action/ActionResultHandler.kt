/*
 * Shared callback that, on true, navigates through ARouter to a fixed route and, on false, shows a
 * short toast using the application context.
 */
package app.camera.preview.action

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import app.framework.AppComponentHolder
import com.security.strings.codec.impl.StringDecoder
import oooooOo.ooOO00OO.o00Oo

val ActionResultHandler: (Boolean) -> Unit = { isOk: Boolean ->
    if (isOk) {
        ARouter.getInstance().build(o00Oo.o0o00oO0(byteArrayOf(), 244))
            .navigation()
    } else {
        Toast.makeText(AppComponentHolder.baseAppComponent.context, StringDecoder.decode(byteArrayOf(), 67), Toast.LENGTH_SHORT).show()
    }
}
