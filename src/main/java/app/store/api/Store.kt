/*
 * Persists one MineMenuList: save reports success, and load may return null.
 */
package app.store.api

import app.cleanup.classify.key.MineMenuList

/** 存储接口 */
interface Store {
    fun save(state: MineMenuList): Boolean

    fun load(): MineMenuList?
}
