package app.config.online.core.text

/**
 * The text of a path rule as [app.module.clean.cache.path.CacheProcessor] reads it from the rules
 * database. How the stored text was encoded stands nowhere (the database's SQL and columns are hidden,
 * so no stored text reaches here): the text is taken as it is.
 */
object OnlineConfig {
    @JvmStatic
    fun resolve(text: String): String = text
}
