package ads.cpu.feed

/** The feed's item list as a typed list. */
object FeedMapper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> adapt(items: List<*>): List<T> = items as List<T>
}
