/*
 * Feeds a CpuFeedSource from a ChannelProvider, passing the constructor arguments straight
 * through.
 */
package app.cpu.ads.model

import android.content.Context
import app.cache.disk.ApiHolder

class CpuAdLoader constructor(channelId: String, context: Context, cpuCfg: String) :
    CpuFeedSource(channelId, context, cpuCfg) {

        override val dataSource: ApiHolder.PageSource = ChannelProvider()
}
