/*
 * Supplies a new, empty insertion-ordered map on each call.
 */
package com.vellafen.sceneslib.manager.scenes

public object ScenesMapFactory : () -> MutableMap<Any, Any> {
    public override fun invoke(): MutableMap<Any, Any> {
        val map = LinkedHashMap<Any, Any>()
        return map
    }
}
