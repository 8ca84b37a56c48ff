package app.core

import app.info.AppInfoProvider
import app.inject.impl.AppConfigImpl

/** The app's identity as the news feed's server asks for it (app id, token, device id), read from the app info. */
object DownloadId {
    private val info: AppInfoProvider by lazy { AppConfigImpl() }

    fun appId(): String = info.getAppId()

    fun appToken(): String = info.getToken()

    fun deviceId(): String = info.getDeviceId()
}
