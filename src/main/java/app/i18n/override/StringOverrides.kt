/*
 * Keeps one shared map from string keys to override text and resolves a key by prefix match
 * against the stored keys: putOverride records an entry, and lookupOverride passes the first
 * matching value, or an empty string, to a callback.
 */
package app.i18n.override

import app.lib.common.base.util.log.AppLog

class StringOverrides {
    val overrides = HashMap<String, String>()

    companion object {

        // Built on the first read of instance, under a lock, so only one instance is created.
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StringOverrides() }

        val instance: StringOverrides
            get() = lazyInstance.value
    }

    @Synchronized
    fun putOverride(key: String, override: String): StringOverrides {
        overrides[key] = override
        AppLog.logger(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 100)).d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 80) + overrides)
        return instance
    }

    /**
     * The callback runs exactly once per call. For example, with stored key "home", the key
     * "home_title" matches. If several stored keys match, which one is tried first follows HashMap
     * iteration order, which is unspecified.
     */
    fun lookupOverride(key: String, clb: (override: String) -> Unit) {
        for (potentialKey in overrides.keys) {
            if (key.startsWith(potentialKey)) {
                val overrideValue = overrides[potentialKey] ?: ""
                if (overrideValue.isNotEmpty()) {
                    AppLog.logger(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 100)).d(key + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 113) + overrideValue)
                    clb(overrideValue)
                    return
                } else {
                    // An empty override means no override, and no other
                    // potential key is checked.
                    break
                }
            }
        }
        // Reached when no stored key is a prefix of key, or when the first match is empty.
        AppLog.logger(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 100)).w(key + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 199))
        clb("")
    }
}
