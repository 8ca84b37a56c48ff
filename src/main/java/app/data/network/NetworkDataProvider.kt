/*
 * Creates a NetworkDataSourceImpl lazily on the first read of networkData and reuses it on later
 * reads.
 */
package app.data.network

import app.data.network.source.impl.NetworkDataSourceImpl

class NetworkDataProvider {
   val networkData by lazy { NetworkDataSourceImpl() }
}
