package app.lib.common.base.util.process

import android.app.Application

/** The name of the process this code runs in. */
object EsContentAdViewBinding {
    @JvmStatic
    fun getProcessName(): String = Application.getProcessName() ?: ""
}
