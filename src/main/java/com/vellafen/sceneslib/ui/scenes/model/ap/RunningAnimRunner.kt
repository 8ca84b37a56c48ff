package com.vellafen.sceneslib.ui.scenes.model.ap

import app.foundation.android.base.common.helper.StepRunner
import kotlinx.coroutines.CoroutineScope

// Coroutine block that runs the prepared steps of this runner.
fun StepRunner.runRunningAnim(): suspend CoroutineScope.() -> Unit = {
    this@runRunningAnim.run()
}
