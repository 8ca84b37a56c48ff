package app.notify.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the held-notification list: edit mode, the clean button's state and the after-clean selection state. */
class DialogShareViewModel : ViewModel() {

    var editMode = false

    val cleanButtonState = MutableLiveData<Boolean>()

    val selectState = MutableLiveData<Boolean>()
}
