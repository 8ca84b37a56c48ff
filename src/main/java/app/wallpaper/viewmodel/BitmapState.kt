package app.wallpaper.viewmodel

import android.graphics.Bitmap
import app.common.base.BaseViewModel
import app.dispatch.MutableValue as O00O0_2

class BitmapState : BaseViewModel() {
    @JvmField
    var bitmap = O00O0_2<Bitmap?>()

}
