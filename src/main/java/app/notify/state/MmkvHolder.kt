package app.notify.state

import com.tencent.mmkv.MMKV

/** The key-value store of the notification cleaner. */
object MmkvHolder {
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
}
