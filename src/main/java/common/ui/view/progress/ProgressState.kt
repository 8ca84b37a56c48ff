package common.ui.view.progress

import app.dispatch.MutableValue

/** Shared loading-progress state; RequestConfig touches it when it is created. */
class ProgressState private constructor() {

    val progress = MutableValue<Int>()

    companion object {
        val instance: ProgressState by lazy { ProgressState() }
    }
}
