/*
 * Keeps one shared registry that stores each TypedState under its type number, so adding a second
 * item with the same type replaces the first, and asking for an unregistered type returns null.
 */
package app.guide.cache

import app.state.model.TypedState
import core.strings.StringDecoder

class ItemRegistry {

    companion object {
        // 单例实例
        val instance by lazy {
            ItemRegistry()
        }

        // 类初始化时解码一次字符串
        init {
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }

    // 使用 Kotlin 的 lazy 委托来确保线程安全的延迟初始化
    val itemMap: MutableMap<Int, TypedState> by lazy {
        mutableMapOf()
    }

    // 获取 Item
    fun getItem(type: Int): TypedState? = itemMap[type]

    // 添加 Item
    fun addItem(item: TypedState) {
        itemMap[item.type] = item
    }
}
