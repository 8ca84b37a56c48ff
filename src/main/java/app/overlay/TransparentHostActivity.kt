package app.overlay

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.base.codec.bytes.ByteCodec
import app.core.base.kit.common.activity.BaseActivity
import app.core.base.kit.common.router.BaseRunnable
import app.core.base.kit.common.router.RouterHolder
import app.lib.common.base.util.log.AppLog
import app.ad.splash.flow.ActionCallback
import app.launch2.ActionNames
import app.launch2.EmptyHolder
import app.feature.dialog.host.keys.SourceTags
import app.dispatch.queue.TaskDispatcher
import app.search.history.SearchHistory
import app.state.SessionStack
import app.proxy.cache.EventDispatcher
import app.kots.startup.DialogHost
import app.text.codec.simple.table.TextCodec
import app.text.encoded.util.EncodedStrings
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import shared.strings.StringDecoder

class TransparentHostActivity : BaseActivity(), KHReceiver.Listener, DialogHost, IOutApp {
    var sourceTag: String = ""
    var contentFragment: Fragment? = null
    var dimBackground: Boolean = true
    var enterAnim: Int = 0
    var exitAnim: Int = 0
    var gravity: Int = Gravity.CENTER
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0
    var fragmentFlag: Boolean = false
    var closeOnBack: Boolean = false
    var fullScreen: Boolean = false
    val backEnabled = AtomicBoolean(true)
    val receiver by lazy { KHReceiver(StringDecoder.decode(byteArrayOf(), 37), this) }


    val layoutUpdater: Runnable = object : BaseRunnable() {
        override fun doRun() {
            window?.apply {
                if (!fullScreen) {
                    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                } else {
                    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                }
                setGravity(gravity)
                decorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    override fun setBackEnabled(enabled: Boolean) {
        backEnabled.set(enabled)
    }

    override fun isBackEnabled(): Boolean {
        return backEnabled.get()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (closeOnBack) {
                    dismiss()
                }
                false
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun dismiss() {
        finish()
        overridePendingTransition(0, exitAnim)
    }

    override fun onMessage(action: String) {
        AppLog.log(TextCodec.decode(byteArrayOf(), 112))
        if (isFinishing) return
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onSkipped() {
    }

    override fun hostType(): Int {
        return 2
    }

    override fun postCloseEvent() {
        if (contentFragment != null) {
            EventBus.getDefault().post(EmptyHolder())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cache = SessionStack.obtain()
        RouterHolder.instance.attach(TextCodec.decode(byteArrayOf(), 13))
        // popping an empty stack throws; then there is nothing to cancel
        val top = try {
            cache.stack.pop()
        } catch (e: Exception) {
            null
        }
        top?.owner?.cancel()
        val logBytes = byteArrayOf()
        ByteCodec.decodeInPlace(logBytes, 4)
        AppLog.log(String(logBytes, Charsets.UTF_8))
        val startBytes = byteArrayOf()
        EventDispatcher.dispatchEvent(EncodedStrings.decode(startBytes, 86, startBytes, Charsets.UTF_8), buildExtrasMap())
        if (SearchHistory.recordSearch(intent).isEmpty()) {
            val emptyBytes = byteArrayOf()
            ByteCodec.decodeInPlace(emptyBytes, 156)
            AppLog.log(String(emptyBytes, Charsets.UTF_8))
            finish()
            return
        }
        RouterHolder.router()

        this.sourceTag = RouterHolder.router().get(ActionNames.packageKey) as? String ?: ""
        val content = RouterHolder.router().get(ActionNames.actionName) as? Fragment
        this.fragmentFlag = RouterHolder.router().get(ActionNames.fragmentKey) as? Boolean ?: false
        this.closeOnBack = RouterHolder.router().get(ActionNames.dataKey) as? Boolean ?: false
        this.dimBackground = RouterHolder.router().get(ActionNames.nameKey) as? Boolean ?: true
        this.enterAnim = RouterHolder.router().get(ActionNames.schemeName) as? Int ?: 0
        this.exitAnim = RouterHolder.router().get(ActionNames.hostName) as? Int ?: 0
        this.gravity = RouterHolder.router().get(ActionNames.gravityKey) as? Int ?: Gravity.CENTER
        this.paddingLeft = RouterHolder.router().get(ActionNames.pageKey) as? Int ?: 0
        this.paddingRight = RouterHolder.router().get(ActionNames.extraFlagsKey) as? Int ?: 0
        this.paddingTop = RouterHolder.router().get(ActionNames.instance) as? Int ?: 0
        this.paddingBottom = RouterHolder.router().get(ActionNames.newTaskKey) as? Int ?: 0
        this.fullScreen = RouterHolder.router().get(ActionNames.endKey) as? Boolean ?: false

        if (content == null) {
            val missingBytes = byteArrayOf()
            EventDispatcher.dispatchEvent(EncodedStrings.decode(missingBytes, 138, missingBytes, Charsets.UTF_8), buildExtrasMap())
            if (sourceTag == SourceTags.defaultTag) {
                val errorBytes = byteArrayOf()
                ByteCodec.decodeInPlace(errorBytes, 237)
                EventDispatcher.logError(String(errorBytes, Charsets.UTF_8))
            }
            dismiss()
            return
        }
        contentFragment = content
        overridePendingTransition(enterAnim, 0)

        if (dimBackground) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setDimAmount(0.3f + 0.45f)
            }
        }
        window.apply {
            val layoutParams = attributes
            layoutParams.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
            setAttributes(layoutParams)
        }

        val fragTag = StringDecoder.decode(byteArrayOf(), 200)
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(fragTag) == null) {
            val localVarFragmentTransaction = fragmentManager.beginTransaction()
            localVarFragmentTransaction.add(android.R.id.content, content, fragTag)
            localVarFragmentTransaction.commit()
        }
        val shownBytes = byteArrayOf()
        EventDispatcher.dispatchEvent(EncodedStrings.decode(shownBytes, 237, shownBytes, Charsets.UTF_8), buildExtrasMap())
    }

    override fun onDestroy() {
        super.onDestroy()
        intent?.getIntExtra(TaskDispatcher.TAG, -1)?.let { taskId ->
            TaskDispatcher.removeTask(taskId)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        layoutUpdater.run()
        lifecycleScope.launch {
            delay(500)
            receiver.observe(this@TransparentHostActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        AppLog.log(StringDecoder.decode(byteArrayOf(), 136))
        contentFragment?.let {
            if (it.isVisible && it is ActionCallback) {
                it.onFinished()
            }
        }
    }

    fun buildExtrasMap(): Map<String, String> {
        val diagValue = sourceTag.ifEmpty { TextCodec.decode(byteArrayOf(), 146) }
        return mapOf(
            StringDecoder.decode(byteArrayOf(), 222) to diagValue
        )
    }
}
