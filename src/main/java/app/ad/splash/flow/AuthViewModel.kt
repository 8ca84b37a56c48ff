/*
 * Holds the state behind a splash-ad popup flow: the scene and flow arguments the page hands in,
 * LiveData for messages, a counter and a ready flag, and a one-shot finished marker. awaitReady
 * waits until other code posts to readyFlag. trackEvent reports the decision from
 * SplashAdController together with the activity state. The parameter helpers read from store,
 * which is lateinit. Callers must set it before using trackEvent, addParam, hasText, hasDetail or
 * params, and can check this first with isConfigInitialized.
 */
package app.ad.splash.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.core.ads.splash.config.store.ConfigStore
import ads.splash.SplashAdController
import app.boot.task.StringKeys
import app.ui.base2.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.functional.TaggedValue
import app.module.registry.ScenePresenter
import app.popup.flow.PopupFlowArgs
import app.storage.kv.EventReporter
import app.strings.codec.keyed.xor.ByteStringDecoder
import app.text.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.viewModelScope
import app.functional.ValueConsumer
import java.util.concurrent.atomic.AtomicBoolean

class AuthViewModel : BaseViewModel() {
    lateinit var config: ScenePresenter
    lateinit var store: PopupFlowArgs

    val messages = MutableLiveData<List<Any>>()
    val counter = MutableLiveData<Int>()
    val readyFlag = MutableLiveData<TaggedValue<Boolean>>()
    /**
     * Set only by closeActivity; once it is true, later compareAndSet calls leave it true.
     */
    val finished = AtomicBoolean(false)

    suspend fun awaitReady(timeoutMs: Long): Boolean {
        // Chained-XOR encoded message, decoded from the last byte down.
        val bs = byteArrayOf()
        // Walking from the top down means bs[i - 1] is still the unchanged byte when bs[i] is
        // combined with it.
        var i = bs.size - 1
        while (i >= 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            i--
        }
        if (bs.isNotEmpty()) bs[0] = (134 xor bs[0].toInt()).toByte()
        StringKeys.instance.secondStore.log("$logPrefix ${String(bs, Charsets.UTF_8)}$timeoutMs")
        // Polls every 100 ms until readyFlag holds any value, even false. With 250 ms and no value
        // it checks about three times, then returns false.
        return withTimeoutOrNull(timeoutMs) {
            while (readyFlag.value == null) {
                kotlinx.coroutines.delay(100)
            }
            true
        } ?: false
    }

    fun trackEvent(activity: FragmentActivity, extra: String): Boolean {
        // skipped chooses the reported action string and is also the return value.
        val skipped = SplashAdController.instance.shouldBlock(extra)
        val flowKey = store.flowKey
        val action = if (skipped) ByteStringDecoder.decode(byteArrayOf(), 231)
                     else StringDecoder.decode(byteArrayOf(), 8)
        val configKey = ConfigStore.getInstance().findConfig(extra)
        // Falls back to a fixed type when ConfigStore finds no config for extra.
        val adType = configKey?.type ?: ByteStringDecoder.decode(byteArrayOf(), 38)

        // RESUMED or later gets one state string; any earlier lifecycle state gets the other.
        val state = if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) 
                        ByteStringDecoder.decode(byteArrayOf(), 247)
                    else ByteStringDecoder.decode(byteArrayOf(), 213)

        EventReporter.report(flowKey, action, extra, adType, state)
        return skipped
    }

    fun closeActivity(activity: FragmentActivity) {
        // Only the first call flips the flag, but finish runs on every call.
        finished.compareAndSet(false, true)
        activity.finish()
    }

    fun addParam(value: String): Map<String, String> {
        // toMutableMap copies, so the added key does not change the map buildParams returned; an
        // existing entry under that key is overwritten.
        val map = store.buildParams().toMutableMap()
        map[StringDecoder.decode(byteArrayOf(), 48)] = value
        return map
    }

    fun hasText(): Boolean {
        val adjust = store.stepAd2
        // Null and empty both count as having no text.
        return !adjust.isNullOrEmpty()
    }

    fun hasDetail(): Boolean = !store.stepAd1.isNullOrEmpty()
    /**
     * Recomputed from store on every read rather than cached.
     */
    val params: Map<String, String> get() = store.buildParams()

    /** Runs the scene's clean-up steps ([PrefetchLoop]: at least 8 s, waiting for the ad), then tells [onComplete]. */
    fun prefetchAdsCode(onComplete: ValueConsumer<Any?>) {
        viewModelScope.launch {
            PrefetchLoop(this@AuthViewModel, ValueConsumer { onComplete.accept(it) }).run()
        }
    }

    /** The scene the popup page shows: [config] once it is set. */
    var scene: ScenePresenter?
        get() = if (this::config.isInitialized) config else null
        set(value) {
            // A null assignment is ignored, so this setter cannot clear the scene.
            if (value != null) config = value
        }

    /** Whether the popup page has handed in its flow arguments ([store]). */
    val isConfigInitialized: Boolean
        get() = this::store.isInitialized
    /**
     * logPrefix is built once when the companion loads, using the same chained XOR as awaitReady
     * with a different first-byte key.
     */
    companion object {
        @JvmField
        val logPrefix: String

        init {
            // Chained-XOR encoded prefix, decoded from the last byte down.
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (93 xor bs[0].toInt()).toByte()
            logPrefix = String(bs, Charsets.UTF_8)
        }
    }
}
