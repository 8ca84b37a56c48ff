package com.vellafen.sceneslib.ui.scenes.model.ap

import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.CoroutineScope

// Coroutine block that runs the prepared steps of this runner.
fun StepRunner.runRunningAnim(): suspend CoroutineScope.() -> Unit = {
    this@runRunningAnim.start()
}
