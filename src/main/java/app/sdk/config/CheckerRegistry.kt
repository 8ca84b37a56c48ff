package app.sdk.config

import java.util.concurrent.ConcurrentHashMap

/** Time checkers by key; OnlineTimeWork prunes the expired ones. */
object CheckerRegistry {
    @JvmField
    val checkers: MutableMap<String, TimeChecker> = ConcurrentHashMap()

    fun register(key: String, checker: TimeChecker) {
        checkers[key] = checker
    }
}
