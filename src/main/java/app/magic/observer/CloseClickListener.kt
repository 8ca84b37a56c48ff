package app.magic.observer

import android.content.Intent
import android.view.View
import app.framework.AppComponentHolder
import app.util.codec.ByteDecoder

object CloseClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        oooooOo.o00O0oOO.o00Oo.o00Oo.o00Oo(AppComponentHolder.baseAppComponent.context())
            .oOoOoOo(Intent(ByteDecoder.decode(byteArrayOf(), 32)))
    }
}
