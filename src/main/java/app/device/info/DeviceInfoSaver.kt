package app.device.info

import app.base.core.holder.AppComponentHolder
import app.base.storage.config.ConfigCache
import app.base.storage.config.LocalStore
import app.config.online.ReportEvent
import app.strings.codec.StringCodec
import o0O000O.o00Oo.o00Oo.o0o00.o0oO0oOo
import support.strings.StringDecoder

class DeviceInfoSaver : (ReportEvent) -> Unit {

    override fun invoke(resp: ReportEvent) {
        val key = StringCodec.decode(byteArrayOf(), 45)
        val obj: Any = resp
        val text = if (obj is CharSequence) obj.toString() else {
            AppComponentHolder.baseAppComponent.gson.toJson(obj)
        }
        LocalStore.put(key, text)

        //缓存设备数据
        ConfigCache.dao()
            .save(StringDecoder.decode(byteArrayOf(), 123), resp)
            .o0oO0oOo(onSuccess = SaveResultHandler())

        saveDeviceInfo(resp)
    }

    private fun saveDeviceInfo(response: ReportEvent) {
        synchronized(DeviceInfoHolder) {
            DeviceInfoHolder.deviceInfoHolder.value = response
        }
    }

}
