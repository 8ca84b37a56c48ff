/*
 * Exposes a minimum and maximum version, a type id and a status as read-only Int values.
 */
package app.info

/**
 * 代码版本信息。
 */
interface CodeInfo {
    val minVersion: Int
    val maxVersion: Int
    val typeId: Int
    val status: Int
}
