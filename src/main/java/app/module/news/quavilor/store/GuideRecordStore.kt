package app.module.news.quavilor.store

import com.tencent.mmkv.MMKV

/**
 * 引导的点击记录：最近一次点击引导的时间。
 */
class GuideRecordStore {
    private val kv: MMKV = MMKV.defaultMMKV()

    fun saveClickTime(time: Long) {
        kv.encode(KEY_CLICK_TIME, time)
    }

    companion object {
        private const val KEY_CLICK_TIME = "guide_click_time"
        private val store by lazy { GuideRecordStore() }

        fun getInstance(): GuideRecordStore = store
    }
}
