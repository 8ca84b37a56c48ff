package app.data.network

import app.data.network.source.impl.ToolRepositoryImpl

class NetworkDataProvider {
   val networkData by lazy { ToolRepositoryImpl() }
}
