/*
 * Starts a cache-clean scene chosen by the fragment's mode. It logs an event with a title that
 * depends on the mode, clears the fragment's items, and stops if the junk state has no labels.
 * Every label's tags are copied into fragment.items, and each label becomes one ActionHandler.
 * Mode 2 runs these handlers in a WechatCacheCleanScenes started with 100, each waiting through
 * cleanDelayCoroutine. Mode 4 runs them in a QqCacheCleanScene started with 101, each returning
 * true at once.
 */
package app.clean.tx.ui

import app.boost.scenes.onekey.QqCacheCleanScene
import app.scenes.lib.manager.guide.onekey.WechatCacheCleanScenes
import app.scenes.model.ActionHandler
import app.cleanup.viewmodel.JunkViewModel
import app.proxy.cache.EventDispatcher
import app.util.events.helper.impl.EventHelper
import app.util.text.codec.impl.StringDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.strings.TextDecoder

class TxCleanStartAction(val fragment: TxCleanFragment) : Function0<Unit> {
    override fun invoke() {
        // Modes other than 2 and 4 still get a title, so the event is logged for every mode.
        val cacheTitle = when (fragment.mode) {
            2 -> TextDecoder.decode(byteArrayOf(-108, -59), 197)
            4 -> StringDecoder.decode(byteArrayOf(), 196)
            else -> StringDecoder.decode(byteArrayOf(), 118)
        }
        val params = EventHelper.newParams(byteArrayOf(), 183, cacheTitle)
        // The same title goes to newParams and is also stored under a separate key.
        params.put(StringDecoder.decode(byteArrayOf(), 17), cacheTitle)
        EventHelper.track(byteArrayOf(), 12, EventDispatcher, params)
        // Items are cleared before the empty check, so with no labels the fragment ends up with no
        // items.
        fragment.items.clear()
        // Null or empty labels end here, and no scene is registered or started.
        if ((fragment.mModel as JunkViewModel).junkState.labels.isNullOrEmpty()) {
            return
        }

        // Any other mode falls through with its items cleared and no scene started.
        when (fragment.mode) {
            2 -> {
                val actionHandlers = ArrayList<ActionHandler>()
                (fragment.mModel as JunkViewModel).junkState.labels?.forEach {
                    // Every label needs non-null tags, or this throws.
                    fragment.items.addAll(it.tags!!)
                    actionHandlers.add(
                        ActionHandler(it.label, {
                            cleanDelayCoroutine()
                        })
                    )
                }
                // The scene is registered before startScene is called.
                WechatCacheCleanScenes(CleanActionLambda(fragment)).apply {
                    this.tasks.addAll(actionHandlers)
                }.apply {
                    ScenesManager.instance.register(this)
                    ScenesManager.instance.startScene(fragment.requireActivity(), 100)
                }
            }
            4 -> {
                val actionHandlers = ArrayList<ActionHandler>()
                (fragment.mModel as JunkViewModel).junkState.labels?.forEach {
                    fragment.items.addAll(it.tags!!)
                    actionHandlers.add(
                        ActionHandler(it.label, { true })
                    )
                }
                // Unlike mode 2, the scene here takes TriggerScanAction rather than
                // CleanActionLambda.
                QqCacheCleanScene(TriggerScanAction(fragment)).apply {
                    this.cleanItems.addAll(actionHandlers)
                }.apply {
                    ScenesManager.instance.register(this)
                    ScenesManager.instance.startScene(fragment.requireActivity(), 101)
                }
            }
        }
    }
}
