/*
 * Declares what one provider supplies: app identity, device and channel strings, feature switches
 * and a privacy LiveData. It also declares the lifecycle hooks an implementation receives: init
 * with a Context, activity create, start and destroy, session start and app exit. It extends
 * CodeInfo, so each provider also reports version bounds, a type id and a status.
 */
package app.info

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * 应用信息提供者接口
 */
interface AppInfoProvider : CodeInfo {

    // ===== 标识字段 =====
    fun getProjectId(): String
    fun getPackageName(): String
    fun getAppId(): String
    fun getAppKey(): String
    fun getAppSecret(): String
    fun getAppName(): String
    fun getVersionCode(): Int
    fun getLsn(): String
    fun getOaid(): String
    fun getAppVersion(): String
    fun getDeviceId(): String
    fun getChannel(): String
    fun getToken(): String

    // ===== 其他横切能力 =====
    fun getSwitches(): FeatureSwitches
    fun getPrivacyStatus(): MutableLiveData<Boolean>
    fun getSdkVersion(): String

    fun setUserId(userId: String)
    fun setScreenOrientation(orientation: Int)

    fun init(context: Context)
    fun onActivityCreated(activity: Activity)
    fun onActivityStarted(activity: Activity)
    fun onActivityDestroyed(activity: Activity)
    fun onSessionStart()
    fun onAppExit()
}
