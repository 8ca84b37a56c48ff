package app.data.model

import com.mc.cpyr.lib_common.utils.Model

/** Holds the current play mode. */
object ModelManager {
    @JvmStatic
    var model: Model = Model.LOTTERY
        private set

    @JvmStatic
    fun setModel(model: Model) {
        this.model = model
    }
}
