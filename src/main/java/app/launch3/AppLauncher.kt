/*
 * Registers a config callback on the SDK setup and starts that setup, then reacts to each config
 * result by starting a config load on the main thread. attachBaseContext installs a ConfigListener
 * on KineticSetup, and start runs KineticSetup.init at most once per AppLauncher. The listener
 * logs each result, then picks a branch by the config type's ordinal. It loads again on success,
 * or when the matching store slot still holds nothing.
 */
package app.launch3

import android.app.Application
import android.content.Context
import ads.splash.AdLogger
import app.core.ads.splash.config.store.ConfigStore
import app.net.retrofit.launchCoroutine
import app.storage.util.FragmentLogTag
import ads.config.helper.fetchConfig
import ads.config.helper.loadConfigLambda
import app.sdk.vimedia.kinetic.setup.KineticSetup
import app.sdk.vimedia.kinetic.setup.listener.ConfigCallback
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class AppLauncher {
    /**
     * Set by start through compareAndSet, so when start is called concurrently only one caller
     * wins and runs init.
     */
    private val initialized = AtomicBoolean(false)

    fun attachBaseContext(application: Application, context: Context) {
        // Each call replaces the callback with a new ConfigListener, which, as an inner class,
        // holds a reference to this launcher.
        KineticSetup.configCallback = ConfigListener()
    }

    fun start(application: Application) {
        // Runs the SDK setup only on the first call
        if (initialized.compareAndSet(false, true)) {
            KineticSetup.init(
                application
            )
        }
    }

    companion object {
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 77)
        }

        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same AppLauncher.
         */
        val instance: AppLauncher by lazy { AppLauncher() }
    }

    inner class ConfigListener : ConfigCallback {

        /**
         * Both arguments may be null, and string concatenation in the log prints them as "null".
         */
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {

            FragmentLogTag.debug(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 234),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 111) + cfgtype +
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 211) + cfgcode
            )
            // Branches on the position of the config type in its enum
            when (cfgtype?.ordinal) {
                // Ordinal 1 pairs with secondaryConfig and fetchConfig. For example, a failed code
                // while secondaryConfig already holds a value launches nothing, so the stored
                // value stays.
                1 -> {
                    val success = cfgcode == CFGCODE.SUCCESS
                    AdLogger.TAG.debug(
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 226),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 162) + success
                    )
                    if (success || ConfigStore.getInstance().secondaryConfig.peek() == null) {
                        // GlobalScope is not tied to any lifecycle, so this work is not cancelled
                        // with any screen.
                        GlobalScope.launch(Dispatchers.Main) { launchCoroutine { fetchConfig() } }
                    }
                }
                // Ordinal 0 pairs with primaryConfig and loadConfigLambda. A null type or any
                // other ordinal matches no branch, so only the log runs.
                0 -> {
                    val success = cfgcode == CFGCODE.SUCCESS
                    AdLogger.TAG.debug(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 149),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 130) + success
                    )
                    if (success || ConfigStore.getInstance().primaryConfig.peek() == null) {
                        GlobalScope.launch(Dispatchers.Main) { launchCoroutine { loadConfigLambda() } }
                    }
                }
            }
        }
    }
}
