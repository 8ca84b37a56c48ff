/*
 * Supplies app identity and settings through AppInfoProvider. Package name, label and version come
 * from the PackageManager of the base component's context. App id, key, channel and project id are
 * read through SettingsReader under decoded keys. Most other members return fixed values or do
 * nothing.
 */
package app.inject.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import ads.splash.CloseClickListener
import app.framework.AppComponentHolder
import androidx.lifecycle.MutableLiveData
import app.functional.TaggedValue
import app.info.AppInfoProvider
import app.info.FeatureSwitches
import app.network.SettingsReader
import app.text.StringDecoder
import core.text.TextDecoder

class AppConfigImpl : AppInfoProvider {

    /**
     * getSwitches hands out this one instance, and every check on it answers false.
     */
    private val flags = FeatureFlagsImpl()

    /**
     * Starts false, and getPrivacyStatus returns this same LiveData, so all callers share one
     * state.
     */
    private val agreementState = MutableLiveData(false)

    override fun onSessionStart() {}

    override fun getSdkVersion(): String = ""

    override fun getLsn(): String = TextDecoder.decode(byteArrayOf(), 131)

    /**
     * Reads the setting under a decoded key from the base context, passing an empty string as the
     * default.
     */
    override fun getAppId(): String = SettingsReader.getString(
        AppComponentHolder.baseAppComponent.context(), 
        TextDecoder.decode(byteArrayOf(), 129), "")

    override fun getAppKey(): String = SettingsReader.getString(
        AppComponentHolder.baseAppComponent.context(), 
        StringDecoder.decode(byteArrayOf(), 244), "")

    override fun getAppSecret(): String = ""

    /**
     * Loads the label from this package's own PackageInfo. If the lookup throws
     * NameNotFoundException or applicationInfo is null, the empty label stays and "" is returned.
     */
    override fun getAppName(): String = run {
        val context = AppComponentHolder.baseAppComponent.context()
        val packageName = context.packageName
        var label: CharSequence = ""
        try {
            label = context.packageManager.getPackageInfo(packageName, 0).applicationInfo?.loadLabel(context.packageManager) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        label.toString()
    }

    override fun getPackageName(): String = AppComponentHolder.baseAppComponent.context().packageName

    /**
     * Uses the same lookup as getAppName but returns versionName, giving "" when it is null or the
     * lookup fails.
     */
    override fun getAppVersion(): String = run {
        val context = AppComponentHolder.baseAppComponent.context()
        val packageName = context.packageName
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        versionName
    }

    override fun getVersionCode(): Int = -1

    /**
     * Unlike the other settings, the default here is itself a decoded string, not empty.
     */
    override fun getChannel(): String = SettingsReader.getString(
        AppComponentHolder.baseAppComponent.context(), 
        StringDecoder.decode(byteArrayOf(), 207), 
        StringDecoder.decode(byteArrayOf(), 224))

    override fun getOaid(): String = ""

    override fun getDeviceId(): String = StringDecoder.decode(byteArrayOf(), 18)

    override fun getProjectId(): String = SettingsReader.getString(
        AppComponentHolder.baseAppComponent.context(), 
        StringDecoder.decode(byteArrayOf(), 77), "")

    /**
     * Ignores context and stores a TaggedValue with tag 1 and a decoded string in the ConfigStore
     * singleton's adVideoInfo.
     */
    override fun init(context: Context) {
        CloseClickListener.ConfigStore.getInstance().adVideoInfo.setValue(
            TaggedValue(1, TextDecoder.decode(byteArrayOf(), 172))
        )
    }

    override fun onActivityCreated(activity: Activity) {}

    override fun onAppExit() {}

    override fun onActivityStarted(activity: Activity) {}

    override fun setUserId(userId: String) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override val minVersion get() = 4

    override val maxVersion get() = 2

    override val status get() = 3

    override fun getSwitches(): FeatureSwitches = flags

    override fun getPrivacyStatus(): MutableLiveData<Boolean> = agreementState

    /**
     * Token and Lsn are the same value.
     */
    override fun getToken(): String = getLsn()

    override val typeId get() = 1

    override fun setScreenOrientation(orientation: Int) {}
}
