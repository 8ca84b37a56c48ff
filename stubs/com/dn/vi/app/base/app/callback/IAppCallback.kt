// Stand-in for the maker's SDK start-up callback type: the Application hands each of its callbacks
// the Application's own events (see my.app.core.BaseApplication), highest priority first.
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

interface IAppCallback {
    fun getPriority(): Int

    fun isAsync(): Boolean = false

    fun isEnabled(): Boolean = true

    fun attachBaseContext(application: Application, context: Context) {}

    fun onCreate(application: Application)

    fun onTerminate(application: Application) {}

    fun onLowMemory(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}
}
