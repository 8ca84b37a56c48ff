/*
 * Keeps the current device report in a LiveData that starts with an empty ReportEvent, so readers
 * get a non-null value before any load finishes. refreshDeviceInfo starts the load. The loader and
 * the saver write their results while holding this object's monitor, which is the same lock
 * getDeviceInfo takes.
 */
package app.device.info

import app.base.storage.config.ConfigCache
import app.base.storage.config.ConfigResponse
import app.config.online.ReportEvent
import app.strings.codec.StringCodec
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder

object DeviceInfoHolder {
    val EMPTY_INFO = ReportEvent()

    val deviceInfoHolder: MutableLiveData<ReportEvent> = MutableLiveData(EMPTY_INFO)

    /**
     * Points to the same LiveData instance as deviceInfoHolder; it is not a separate copy.
     */
    val deviceInfoRef: MutableLiveData<ReportEvent> = deviceInfoHolder

    init {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), 192)
        StringCodec.decode(byteArrayOf(), 33)
    }

    @Synchronized
    fun getDeviceInfo(): ReportEvent {
        return deviceInfoHolder.value ?: EMPTY_INFO
    }

    /**
     * 读取本地缓存的设备信息记录，交由DeviceInfoLoader处理。
     */
    fun refreshDeviceInfo() {
        // An empty cache query still emits a placeholder ConfigResponse, so the loader always
        // runs, on the io scheduler.
        ConfigCache.dao()
            .query(StringDecoder.decode(byteArrayOf(), 180))
            .defaultIfEmpty(ConfigResponse(""))
            .toObservable()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = DeviceInfoLoader())
    }

}
