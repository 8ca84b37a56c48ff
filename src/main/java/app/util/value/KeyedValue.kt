/*
 * Immutable code, name and value triple; the out variance lets KeyedValue<Int> be used where
 * KeyedValue<Any> is expected.
 */
package app.util.value

/**
 * 基础变量实体类
 */
data class KeyedValue<out T>(val code:Int, val name:String?=null, val value:T?=null) {
    companion object
}
