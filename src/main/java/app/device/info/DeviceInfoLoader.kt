/*
 * Decides where the device report comes from. A cached ConfigResponse that has a signature and is
 * less than five hours old is parsed and published directly. Otherwise a signed request is built
 * from app, locale and device-settings values and sent through the online API. The network result
 * passes through ApiResponseMapper, then goes to DeviceInfoSaver on success or to ErrorLogger on
 * failure.
 */
package app.device.info

import android.provider.Settings
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog
import app.base.storage.config.ConfigResponse
import app.proxy.cache.AppInfo
import app.config.online.OnlineConfig
import app.config.online.ReportEvent
import app.config.online.set
import app.config.online.signParams
import app.locale.util.LocaleUtils
import app.strings.codec.StringCodec
import common.json.util.JsonUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import support.strings.StringDecoder

/**
 * 初始化获取设备信息
 */
class DeviceInfoLoader : Function1<ConfigResponse, Unit> {

    override fun invoke(p1: ConfigResponse) {
            // The age check uses the absolute gap, so future timestamps count as fresh too. The
            // limit is 5*60*60*1000 = 18,000,000 ms: a record saved 4 h ago (14,400,000 ms) is
            // reused, while one saved 6 h ago is fetched again.
            if (p1.signature.isNotEmpty() &&
                kotlin.math.abs(System.currentTimeMillis() - p1.timestamp) < 5 * 60 * 60 * 1000
            ) {
                // 本地缓存未过期，使用本地
                val resp = JsonUtils.fromJson(p1.payload, ReportEvent::class.java)
                saveDeviceInfo(resp)
                return
            }

            val apiService = OnlineConfig.apiService

            // Pairs decoded keys with the channel, version name, a fixed decoded value, the
            // current time, package name, version code, locale language and a secure-settings
            // value, then hands the list to signParams.
            val params = signParams(
                mutableListOf(
                    (StringDecoder.decode(byteArrayOf(), 249)) to (AppInfo.channel()),
                    (StringDecoder.decode(byteArrayOf(), 105)) to (AppInfo.versionName()),
                    StringCodec.decode(byteArrayOf(), 63) to (StringDecoder.decode(
                        byteArrayOf(),
                        227
                    )),
                    StringCodec.decode(byteArrayOf(), 100) to (System.currentTimeMillis().toString()),
                    StringCodec.decode(byteArrayOf(), 193) to (AppInfo.packageName()),
                    StringCodec.decode(byteArrayOf(), 50) to (AppInfo.versionCode()),
                    StringDecoder.decode(byteArrayOf(), 140) to (LocaleUtils.currentLocaleInfo().language),
                    StringDecoder.decode(byteArrayOf(), 182) to (Settings.Secure.getString(
                        AppComponentHolder.baseAppComponent.context.contentResolver,
                        StringCodec.decode(byteArrayOf(), 28)
                    ))
                )
            )
            AppLog.d(StringCodec.decode(byteArrayOf(), 114), StringDecoder.decode(
                byteArrayOf(),
                12
            ) + params)
            apiService.fetchActive(params)
                .map(ApiResponseMapper)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = ErrorLogger(), onNext = DeviceInfoSaver())
        }

    /**
     * Writes while holding the DeviceInfoHolder monitor, the same lock getDeviceInfo uses.
     */
    private fun saveDeviceInfo(response: ReportEvent) {
        synchronized(DeviceInfoHolder) {
            DeviceInfoHolder.deviceInfoHolder.set(response)
        }
    }

}
