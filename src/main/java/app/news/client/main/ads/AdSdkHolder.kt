package app.news.client.main.ads

/**
 * Holder of the news pages' ad SDK.
 */
object AdSdkHolder
