/*
 * Holds one parsed online config response, with each section under a short key through ConfigKey
 * or Gson SerializedName annotations. Every section is nullable and defaults to null, so a missing
 * key leaves that section null.
 */
package app.config.online

import ad.sdk.config.AdCodeIds
import ad.sdk.config.AdSlotConfig
import app.config.online.ad.sdk.config.OnlineConfigData as AppConfig
import ad.sdk.config.AppSettings
import ad.sdk.config.ConfigKey
import ad.sdk.config.ItemContainer
import ad.sdk.config.SdkConfig
import com.tz.gg.appproxy.config.bean.WinMsg
import com.google.gson.annotations.SerializedName

class OnlineConfigData(

    @field:ConfigKey("a") val appConfig: AppConfig? = null,

    @field:ConfigKey("c") val pluginConfig:AdSlotConfig? = null,

    @field:ConfigKey("d") val extraConfig:ItemContainer? = null,

    @field:SerializedName("msgCfg") val msgConfig: SdkConfig? = null,  //消息配置

    @field:SerializedName("winMsg") val winMsgs: List<WinMsg>? = null,

    @field:SerializedName("novCfg") val novelConfig: AdCodeIds? = null,

    @field:ConfigKey("b") val commonConfig: AppSettings? = null,

    @field:SerializedName("params") val params: Map<String, String>? = null
){
    /**
     * True when any of these four sections is present; msgConfig, winMsgs, novelConfig and
     * extraConfig are not checked, so a response with only those returns false.
     */
    fun hasAnyConfig() = commonConfig != null || pluginConfig != null || params != null || appConfig != null
}
