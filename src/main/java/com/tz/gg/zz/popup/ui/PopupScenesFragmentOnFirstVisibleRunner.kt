package com.tz.gg.zz.popup.ui

import kotlinx.coroutines.CoroutineScope
import app.foundation.android.base.common.helper.StepRunner as CameraPresenter

// Work run once the popup scenes fragment first becomes visible.
internal fun onFirstVisibleRunner(presenter: CameraPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.run()
}
