/*
 * Answers four separate yes-or-no questions about a feature identified by an Int id.
 */
package app.info

/**
 * 功能开关视图。
 */
interface FeatureSwitches {
    fun isAllowed(featureId: Int): Boolean
    fun isEnabled(featureId: Int): Boolean
    fun isBlocked(featureId: Int): Boolean
    fun isSupported(featureId: Int): Boolean
}
