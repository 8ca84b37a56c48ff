package app.config.online

import ad.sdk.config.AdCodeIds
import ad.sdk.config.AdSlotConfig
import ad.sdk.config.AppConfig
import ad.sdk.config.AppSettings
import ad.sdk.config.ConfigKey
import ad.sdk.config.ItemContainer
import ad.sdk.config.SdkConfig
import com.tz.gg.appproxy.config.bean.WinMsg
import o0o00.oOOoO0Oo.oO0Ooo.o00Oo.o0Ooo000

class OnlineConfigData(

    @field:ConfigKey("a") val appConfig: AppConfig?,

    @field:ConfigKey("c") val pluginConfig:AdSlotConfig?,

    @field:ConfigKey("d") val extraConfig:ItemContainer?,

    @field:o0Ooo000("msgCfg") val msgConfig: SdkConfig?,  //消息配置

    @field:o0Ooo000("winMsg") val winMsgs: List<WinMsg>?,

    @field:o0Ooo000("novCfg") val novelConfig: AdCodeIds?,

    @field:ConfigKey("b") val commonConfig: AppSettings?,

    @field:o0Ooo000("params") val params: Map<String, String>?
){
    fun hasAnyConfig() = commonConfig != null || pluginConfig != null || params != null || appConfig != null
}
