package com.tz.scenes.impl.ui.popup.ui

import base.flow.runner.core.api.step.Step

// Runs the captured step once the popup first becomes visible.
internal class OnFirstVisibleRunner(private val step: Step) {
    suspend fun invokeSuspend() {
        step.run()
    }
}
