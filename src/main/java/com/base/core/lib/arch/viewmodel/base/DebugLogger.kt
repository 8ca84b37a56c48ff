package com.base.core.lib.arch.viewmodel.base

import android.content.Context
import androidx.lifecycle.ViewModel
import app.framework.AppComponentHolder

/** ViewModel base that reaches the app's context. */
abstract class DebugLogger : ViewModel() {

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context
}
