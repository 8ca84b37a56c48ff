/*
 * Holds the LiveData streams an image-editing screen observes; resultData is set by CompressTask
 * to null or to a Success carrying a FaceSample.
 */
package app.background.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.core.mvvm.BaseViewModel
import app.card.model.FaceSample
import app.base.core.lib.data.result.ListResult
import app.core.modules.common.base.UiState

class EditLiveData : BaseViewModel() {
    val resultData = MutableLiveData<ListResult<FaceSample>?>()
    val imagePath = MutableLiveData<String?>()
    var savedPath = MutableLiveData<String?>()
    var progressText = MutableLiveData<String?>()
    var errorText = MutableLiveData<String?>()
    var bitmap = MutableLiveData<Bitmap?>()
    val dialogEvent = MutableLiveData<UiState?>()

}
