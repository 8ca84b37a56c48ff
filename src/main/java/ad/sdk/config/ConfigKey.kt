package ad.sdk.config

/**
 * The short key a config field has in the online config JSON; [AliasFieldNamingStrategy] maps it to the field.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey(val value: String)
