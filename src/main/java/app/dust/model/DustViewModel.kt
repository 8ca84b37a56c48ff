package app.dust.model

import app.dispatch.MutableValue
import app.ui.base2.BaseViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/** The dust page's model: the mode tab that is selected (0 or 1). */
class DustViewModel : BaseViewModel() {
    val modeIndex = MutableValue<Int>(DustFragment.DEFAULT_INDEX)
}
