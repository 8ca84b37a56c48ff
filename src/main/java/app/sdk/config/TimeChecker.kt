package app.sdk.config

/** A registered time check; [check] answers true once the checker has expired at the given time. */
interface TimeChecker {
    fun check(lastShownTime: Long): Boolean
}
