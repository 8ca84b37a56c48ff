/*
 * Starts the DP content SDK and, when a non-empty token is given, first passes a callback built
 * from that token to an SDK method reached by reflection. initSdk refuses to run once retryCount
 * is 3 or more. It decodes the token, builds a callback from it and hands that over through
 * invokeReflective, and any throwable there leaves embeddedResult false. The flag picks which
 * string DPSdk.init receives, and the state of SdkHolder.instance is then logged. combineToken is
 * separate and only joins a client token with a server token.
 */
package ads.cpu.feed

import android.content.Context
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicInteger
import permission.LogTag
import permission.RequestConfig
import o0o00.bridge.content.core.init.callback.InitCallback
import o0o00.bridge.content.core.init.factory.TaskFactory
import o0o00.bridge.content.core.init.holder.SdkHolder
import o0o00.util.text.codec.TokenCodec
import androidx.lifecycle.MutableLiveData

/**
 * SDK 初始化器
 */
object SdkInitializer {

    val initResult = MutableLiveData<Boolean>()

    /**
     * initSdk only reads this counter and returns early once it reaches 3.
     */
    val retryCount = AtomicInteger(0)

    init {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 231)
    }

    /**
     * Returns the client token alone when either token is null or empty, so client "a" with a null
     * server token gives "a", and a null client token gives null. Otherwise it gives client, then
     * a separator string, then server.
     */
    fun combineToken(serverToken: String?): String? {
        val clientToken = RequestConfig.value.getCurrentHandler()?.defaultValue

        return if (clientToken.isNullOrEmpty() || serverToken.isNullOrEmpty()) {
            clientToken
        } else {
            "$clientToken${o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 6)}$serverToken"
        }
    }

    // 通过反射把回调交给 SDK 的内部方法
    fun invokeReflective(callback: InitCallback) {
        // Both the class and the method names are decoded at run time, and a failed lookup throws
        // to the caller.
        val sdkClass = Class.forName(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 66))
        val method = sdkClass.getDeclaredMethod(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 187), InitCallback::class.java
        )
        // getDeclaredMethod can return a non-public method, so access must be opened before
        // invoke.
        method.isAccessible = true
        method.invoke(sdkClass, callback)
    }

    fun initSdk(context: Context, token: String?) {
        if (retryCount.get() >= 3) {
            LogTag.error(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 204),
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
                    byteArrayOf(), 49,
                    StringBuilder()
                        .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 47))
                        .append(retryCount.get())
                )
            )
            return
        }


        // The same config object is used by both DPSdk.init branches below.
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitListener.INSTANCE)
            .build()

        // Becomes true only after invokeReflective returns without throwing.
        var embeddedResult = false
        try {
            // With a null or empty token no callback is built, and the else branch below only
            // logs.
            val targetKey = if (token.isNullOrEmpty()) {
                LogTag.info(
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 168),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 40)
                )
                null
            } else {
                val decoded = TokenCodec.decode(token)
                TaskFactory.create(decoded)
            }

            if (targetKey != null) {
                invokeReflective(targetKey)
                embeddedResult = true
            } else {
                LogTag.info(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 28),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 134)
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // The flag decides which decoded string is passed to DPSdk.init, but init runs in both
        // cases.
        if (embeddedResult) {
            DPSdk.init(context, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 141), config)
        } else {
            DPSdk.init(context, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 139), config)
        }

        // Read after init so the log records the holder's state together with embeddedResult.
        val currentCallback: InitCallback = SdkHolder.instance

        LogTag.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 210),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 18) + embeddedResult +
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 6) + currentCallback.state
        )
    }
}
