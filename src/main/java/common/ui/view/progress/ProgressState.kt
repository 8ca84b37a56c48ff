package common.ui.view.progress

import androidx.lifecycle.MutableLiveData

/** Shared loading-progress state; RequestConfig touches it when it is created. */
class ProgressState private constructor() {

    val progress = MutableLiveData<Int>()

    companion object {
        val instance: ProgressState by lazy { ProgressState() }
    }
}
