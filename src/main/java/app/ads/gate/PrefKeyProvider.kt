/*
 * Supplies SessionRetryManager's storage base with its four preference keys, each read straight
 * from the matching AdLoadGate property.
 */
package app.ads.gate

import app.ads.splash.SessionRetryManager

class PrefKeyProvider : SessionRetryManager.StorageBase() {

    override val primaryKey: String
        get() = AdLoadGate.gateKey

    override val secondaryKey: String
        get() = AdLoadGate.lastShownKey

    override val indexKey: String
        get() = AdLoadGate.configKey

    override val timestampKey: String
        get() = AdLoadGate.retryKey
}
