package com.tz.gg.zz.popup.ui

import kotlinx.coroutines.CoroutineScope
import support.core.presenter.base.impl.camera.CameraPresenter

// Work run once the popup scenes fragment first becomes visible.
internal fun onFirstVisibleRunner(presenter: CameraPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.start()
}
