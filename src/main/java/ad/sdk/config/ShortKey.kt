package ad.sdk.config

/** The short key a config field has in the SDK config JSON. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ShortKey(val value: String)
