/*
 * Application base that, on initialize, reads subclass-supplied settings, publishes the context
 * and debug flag to EnvironmentCheck, starts logging under a tag that includes the process-name
 * suffix, and routes ErrorReporter errors into AppLog. restoreSession pushes a new settings object
 * into ServiceLocator. createSettings is called again on each of these two paths, so each path
 * gets its own config instance.
 */
package app.base2

import android.app.Application
import android.content.Context
import app.lib.common.base.ui.activity.ActivityLayoutUtils
import app.lib.common.base.util.log.AppLog
import app.lib.common.base.util.log.LogTask
import app.lib.common.base.util.process.EsContentAdViewBinding
import app.receiver2.HandlerProvider
import app.config.async.ServiceConfig
import app.config.async.ServiceLocator
import app.proxy.cache.EnvironmentCheck
import app.text.build.core.TextBuilderUtil
import app.text.decode.core.impl.StringDecoder
import errors.handling.callback.ErrorListener
import errors.handling.callback.ErrorReporter
import secure.strings.StringCipher
import java.util.concurrent.Callable

/**
 * Subclasses supply settings through createSettings; the rest of the setup is shared.
 */
abstract class BaseApplication(application: Application) : ActivityLayoutUtils(application), HandlerProvider {

    @JvmField
    var debuggable = false

    init {
        // The decoded value is not used.
        StringCipher.decode(byteArrayOf(), 139)
    }

    @JvmField
    var processSuffix = ""

    /**
     * Order matters: EnvironmentCheck is set up before isDebugBuild is read for the LogTask, and
     * the log task runs before AppLog and the error listener use it.
     */
    override fun initialize() {
        val settings = createSettings()
        debuggable = settings.enabled
        // A Callable gives EnvironmentCheck the application when it asks for it, not a copy taken
        // now.
        EnvironmentCheck.contextProvider = Callable<Context> { application }
        EnvironmentCheck.debuggable = debuggable
        val processName: String = EsContentAdViewBinding.getProcessName()
        // Part of the process name after ':' (empty for the main process).
        var suffix = ""
        if (processName.isNotEmpty()) {
            val separatorIndex = processName.indexOf(':')
            // Requiring an index above 0 means a name with a leading ':' or no ':' gets no suffix;
            // for "pkg:push" the suffix is "push".
            if (separatorIndex > 0) {
                suffix = processName.substring(separatorIndex + 1)
            }
        }
        val baseTag = StringDecoder.decode(byteArrayOf(), 102)
        // Only secondary processes get a tag different from the base tag.
        val tag = if (suffix.isEmpty()) {
            baseTag
        } else {
            val builder = TextBuilderUtil.builderOf(baseTag)
            TextBuilderUtil.appendDecoded(byteArrayOf(), 163, builder, suffix)
        }
        val logTask = LogTask(application, tag, EnvironmentCheck.isDebugBuild())
        logTask.run()
        AppLog.task = logTask
        // AppLog keeps the base tag even in a secondary process, while the LogTask was given the
        // suffixed tag.
        AppLog.tag = baseTag
        AppLog.setDefaultTag(StringDecoder.decode(byteArrayOf(), 30))
        ErrorReporter.listener = object : ErrorListener {
            override fun onError(message: String?, exception: Exception?) {
                // A null message is replaced by a fixed fallback text so something is always
                // logged.
                AppLog.logError(message ?: StringDecoder.decode(byteArrayOf(), 150))
                AppLog.logException(exception, StringCipher.decode(byteArrayOf(), 109))
            }
        }
    }

    override fun restoreSession() {
        val settings = createSettings()
        ServiceLocator.service.apply {
            config = settings
            // The name provider is called at restore time, so the tag reflects its value at that
            // moment.
            tag = settings.nameProvider.call()
        }
    }

    override fun onTerminate() {
        // The decoded value is not used.
        StringCipher.decode(byteArrayOf(), 190)
        super.onTerminate()
    }

    override fun attachBaseContext(base: Context) {
        // The decoded value is not used.
        StringCipher.decode(byteArrayOf(), 25)
        super.attachBaseContext(base)
    }

    /**
     * Called on every initialize and restoreSession, so it should be able to build a fresh config
     * each time.
     */
    abstract fun createSettings(): ServiceConfig

    companion object {
        const val DEFAULT_FLAGS = 0

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 114)
        }
    }
}
