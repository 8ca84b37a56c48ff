/*
 * Lazy initializer that returns the shared value held by CpuAdLoader.instanceLazy.
 */
package app.news.data.impl.config

import app.ad.sdk.click.CpuAdLoader

object ConfigHolderFactory : () -> CpuAdLoader {
    override fun invoke(): CpuAdLoader = CpuAdLoader.instanceLazy.value
}
