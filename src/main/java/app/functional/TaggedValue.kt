/*
 * Pairs an integer code with an optional label and value, and treats code zero as unset.
 */
package app.functional

data class TaggedValue<T>(var code: Int, var label: String? = null, var _value: T? = null) {
    fun isUnset(): Boolean = (code == 0)

    companion object
}
