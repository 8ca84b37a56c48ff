/*
 * Stores a freshly fetched device report in three places: as JSON text in LocalStore, through the
 * config cache DAO, and in DeviceInfoHolder's LiveData.
 */
package app.device.info

import app.framework.AppComponentHolder
import app.base.storage.config.ConfigCache
import app.base.storage.config.LocalStore
import app.config.online.ReportEvent
import app.config.online.set
import app.framework.gson
import app.strings.codec.StringCodec
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.strings.StringDecoder

class DeviceInfoSaver : (ReportEvent) -> Unit {

    override fun invoke(resp: ReportEvent) {
        val key = StringCodec.decode(byteArrayOf(), 45)
        val obj: Any = resp
        // A CharSequence is stored unchanged; any other value is serialized with the app's Gson.
        val text = if (obj is CharSequence) obj.toString() else {
            AppComponentHolder.baseAppComponent.gson.toJson(obj)
        }
        LocalStore.put(key, text)

        //缓存设备数据
        ConfigCache.dao()
            .save(StringDecoder.decode(byteArrayOf(), 123), resp)
            .subscribeBy(onSuccess = SaveResultHandler())

        saveDeviceInfo(resp)
    }

    /**
     * Locks on DeviceInfoHolder, the same lock getDeviceInfo and the loader's writer use.
     */
    private fun saveDeviceInfo(response: ReportEvent) {
        synchronized(DeviceInfoHolder) {
            DeviceInfoHolder.deviceInfoHolder.set(response)
        }
    }

}
