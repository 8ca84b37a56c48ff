/*
 * Adds nothing to BaseLookupTable; SettingsDefaults extends it.
 */
package ad.sdk.config

abstract class DefaultLookupTable : BaseLookupTable()
