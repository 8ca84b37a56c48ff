package app.news.base.feed.data

/**
 * News feed settings.
 */
class NewsConfig {

    /** How long cached tabs and first pages stay fresh, in ms. */
    var cacheInterval: Long = 30 * 60 * 1000L

    companion object {
        val instance by lazy { NewsConfig() }
    }
}
