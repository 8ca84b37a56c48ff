package app.dust.model

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/** The dust page's model: the mode tab that is selected (0 or 1). */
class DustViewModel : BaseViewModel() {
    val modeIndex = MutableLiveData<Int>(DustFragment.DEFAULT_INDEX)
}
