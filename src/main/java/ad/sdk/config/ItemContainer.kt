/*
 * Holds a task list and a code under ConfigKey aliases; hasItems is false when the list is null or
 * empty.
 */
package ad.sdk.config

class ItemContainer {
    /**
     * 条目列表，对应配置键 "q1"
     */
    @ConfigKey("q1")
    val items: List<TaskRequest>? = null

    /**
     * 编码，对应配置键 "r1"
     */
    @ConfigKey("r1")
    val code: String? = ""

    fun hasItems(): Boolean {
        return !items.isNullOrEmpty()
    }
}
