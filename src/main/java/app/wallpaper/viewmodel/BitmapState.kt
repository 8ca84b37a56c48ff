package app.wallpaper.viewmodel

import android.graphics.Bitmap
import app.common.base.BaseViewModel
import app.dispatch.MutableValue

class BitmapState : BaseViewModel() {
    @JvmField
    var bitmap = MutableValue<Bitmap?>()

}
