/*
 * Groups stateless helpers for tabs. It looks up a tab slot in the online config, broadcasts a
 * tab's index and state through BroadcastHub, and maps a tab type to its TabLayout tab by
 * position.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import ad.sdk.config.AdSlotConfig
import app.broadcast.BroadcastHub
import app.codec.StringDecoder
import app.config.online.OnlineConfig
import app.core.base.util.log.DebugLog
import app.ui.tab.item.TabItem
import util.codec.ByteDecoder
import util.text.TextBuilderUtil

/**
 * Tab相关工具
 */
object TabUtils {
    private val TAG = StringDecoder.decode(byteArrayOf(), 196)

    /**
     * 根据type查找对应的Tab项
     * @param type Tab的类型字符串，用于标识不同的Tab
     * @return 返回SdkSlot对象，如果没有找到对应的Tab项则返回null
     */
    fun findTabItem(type: String): AdSlotConfig.SdkSlot? {
        // Config or pluginConfig may be null, so any of the four entries can be null. getConfig is
        // read again for each slot.
        val tabs = mutableListOf<AdSlotConfig.SdkSlot?>()
        tabs.add(OnlineConfig.getConfig()?.pluginConfig?.tab1)
        tabs.add(OnlineConfig.getConfig()?.pluginConfig?.tab2)
        tabs.add(OnlineConfig.getConfig()?.pluginConfig?.tab3)
        tabs.add(OnlineConfig.getConfig()?.pluginConfig?.tab4)
        // Null entries never match because it?.type is null and type is non-null. If several slots
        // share a type, the first one in the order tab1 to tab4 wins.
        return tabs.find {
            it?.type == type
        }
    }

    /**
     * 发送Tab状态变化事件
     * @param context 上下文
     * @param index Tab的索引
     * @param stable 状态标志
     */
    fun sendTabChanged(
        context: Context,
        index: Int,
        stable: Boolean
    ) {
        // The debug message is built only for logging and has no effect on the broadcast.
        val tag = StringDecoder.decode(byteArrayOf(), 29)
        val builder = StringBuilder()
        TextBuilderUtil.appendDecoded(byteArrayOf(), 7, builder, index)
        DebugLog.debug(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 198)).append(stable).toString()
        )
        // Receivers read the index and stable flag from these two extras, so the extra keys and
        // this action must stay in sync with them.
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 156)
        )
        intent.putExtra(
            ByteDecoder.decode(byteArrayOf(), 249),
            index
        )
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), 40),
            stable
        )
        BroadcastHub.of(context).send(intent)
    }

    /**
     * 根据类型查找对应的Tab
     *
     * @param tabs TabLayout对象，用于查找对应的Tab
     * @param tabItems Tab项列表，用于获取Tab的类型信息
     * @param type 要查找的Tab类型，与tabItems中的type对应
     * @return 找到的Tab对象，如果未找到则返回null
     */
    fun findTabForType(
        tabs: TabLayout,
        tabItems: List<TabItem>,
        type: Int
    ): TabLayout.Tab? {
        // The position in tabItems is used directly as the TabLayout index, so both must be in the
        // same order. Example: types [3, 5, 8] with type 5 gives index 1.
        val index = tabItems.indexOfFirst {
            it.getType() == type
        }
        if (index < 0) {
            DebugLog.debug(
                ByteDecoder.decode(byteArrayOf(), 165),
                ByteDecoder.decode(byteArrayOf(), 55) + type
            )
            return null
        }
        // getTabAt returns null when index is outside the tab count.
        return tabs.getTabAt(index)
    }
}
