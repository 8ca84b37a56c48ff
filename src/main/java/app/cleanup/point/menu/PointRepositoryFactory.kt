/*
 * Builds a new NetworkDataProvider on each call, used as a lazy initializer.
 */
package app.cleanup.point.menu

import app.data.network.NetworkDataProvider

object PointRepositoryFactory : () -> NetworkDataProvider {
    override fun invoke() = NetworkDataProvider()
}
