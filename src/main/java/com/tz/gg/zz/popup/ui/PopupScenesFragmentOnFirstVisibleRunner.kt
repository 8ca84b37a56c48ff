package com.tz.gg.zz.popup.ui

import kotlinx.coroutines.CoroutineScope
import app.foundation.android.base.common.helper.StepRunner

// Work run once the popup scenes fragment first becomes visible.
internal fun onFirstVisibleRunner(presenter: StepRunner): suspend CoroutineScope.() -> Unit = {
    presenter.run()
}
