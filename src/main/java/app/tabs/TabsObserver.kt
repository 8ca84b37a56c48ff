/*
 * Calls tabsManager.refreshTabs on every change and logs the received value.
 */
package app.tabs

import app.codec.StringDecoder
import app.dispatch.ValueObserver
import app.core.base.util.log.DebugLog
import com.tz.gg.kits.newtab.TabsManager
import util.codec.ByteDecoder

/**
 * TabLayout 观察者
 *
 * @property tabsManager Tab管理器实例，用于控制TabLayout的布局和更新
 */
class TabsObserver<T>(
    val tabsManager: TabsManager
) : ValueObserver {
    /**
     * 当观察的值发生变化时回调
     * 当收到布尔类型的变化时，触发Tab布局刷新逻辑
     *
     * @param value 变化后的布尔值
     */
    override fun onChanged(value: Any?) {
        // A non-Boolean, non-null value throws ClassCastException here. The flag is only logged,
        // and true, false or null all trigger the refresh.
        val refresh = value as Boolean?
        DebugLog.debug(
            StringDecoder.decode(byteArrayOf(), 176),
            ByteDecoder.decode(byteArrayOf(), 171) + refresh
        )
        tabsManager.refreshTabs()
    }
}
