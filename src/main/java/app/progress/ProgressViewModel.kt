package app.progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

/** Holds the app-wide text scale that scaled text views follow. */
class ProgressViewModel : ViewModel() {

    /** Current text scale; 1 is the normal size. */
    val progress = MutableLiveData<Float>(1f)

    companion object {
        @JvmStatic
        val viewModel: ProgressViewModel by lazy { ProgressViewModel() }

        @JvmStatic
        fun get(): ProgressViewModel = viewModel
    }
}
