/*
 * Answers every feature query with false, whatever status code is passed.
 */
package app.inject.impl

import app.info.FeatureSwitches

class FeatureFlagsImpl : FeatureSwitches {
    override fun isBlocked(status: Int) = false
    override fun isAllowed(status: Int) = false
    override fun isEnabled(status: Int) = false
    override fun isSupported(status: Int) = false
}
