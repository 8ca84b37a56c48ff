package app.changebg.edit.handler

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

class ImageLoadObserver(private val activity: BackgroundEditActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val text = t as String?
        o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.o0000o0(o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.oO0Ooo(), null, null, LoadImageCoroutine(this, text, null), 3, null)
    }

}
