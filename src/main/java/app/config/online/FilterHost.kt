/*
 * Takes fetched online config, logs its params only in debug builds, then passes the fetchConfig
 * result built from that data, with StartupHandler.instance, to a further call.
 */
package app.config.online

import app.network.api.DownloadIdStore
import app.proxy.cache.EnvironmentCheck
import app.text.TextDecoder
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

object FilterHost: o0o0O0oo<OnlineConfigData>{
    override fun accept(data: OnlineConfigData){
        // When params is null, the logged text is the string null rather than an exception.
        if (EnvironmentCheck.isDebugBuild()) {
            // 转换数据到字符串后打印日志
            OnlineConfig.createRecord().logError(data.params.toString())  // 记录在线配置
        }
        o0O000O.o00Oo.o00Oo.o0o00.o00Oo.o0oO0oOo(
            DownloadIdStore.client().fetchConfig(TextDecoder.decode(byteArrayOf(),31), data),
            null, StartupHandler.instance, 1)
    }
}
