package com.common.frame.base.util.env

import android.app.Application

/** The current process, and whether it is one of the app's secondary (":name") processes. */
object EsContentAdViewBinding {
    @JvmStatic
    fun current(): String = Application.getProcessName() ?: ""

    @JvmStatic
    fun matches(processName: String): Boolean = processName.contains(':')
}
