/*
 * Lazy initializer for NewsConfigRepository that returns CacheFiles.getInstance().
 */
package app.news.data.impl.config

import app.ad.sdk.click.CacheFiles

object ServiceFactory : () -> CacheFiles {
    override fun invoke(): CacheFiles = CacheFiles.getInstance()
}
