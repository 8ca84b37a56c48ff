/*
 * View model exposing one observable, nullable Bitmap that observers can watch and update.
 */
package app.wallpaper.viewmodel

import android.graphics.Bitmap
import app.common.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class BitmapState : BaseViewModel() {
    @JvmField
    var bitmap = MutableLiveData<Bitmap?>()

}
