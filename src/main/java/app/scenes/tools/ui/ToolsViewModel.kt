package app.scenes.tools.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.model.ToolItemList
import app.cleanup.tools.source.ToolsDataSource
import app.camera.torch.torchEnabled
import app.camera.torch.turnOff
import app.camera.torch.turnOn
import app.clicks.RouterHelper
import androidx.lifecycle.MutableLiveData
import app.envelopetest.ui.dialog.SettingsFallbackHelper
import app.proxy.cache.EventDispatcher
import app.scenes.SceneStrategy
import app.text.builder.TextBuilderUtil
import app.text.codec.TextCodec
import app.ui.base2.BaseViewModel2
import app.util2.LogUtil
import app.util2.launchSafely
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.strings.StringDecoder

/**
 * Holds the tool list for its screen, writes selection changes back through the same repository,
 * and turns a tapped tool's integer type into a checker call, a torch toggle, a navigation, a
 * scene start or the settings fallback.
 */
class ToolsViewModel(
    private val repository: ToolsDataSource,
) : BaseViewModel2() {

    /**
     * The UI observes this value. It stays null until the load in init finishes, and
     * toggleItemSwitch depends on that null check to skip saving.
     */
    val toolsState = MutableLiveData<ToolItemList>()

    init {
        // The value is written with setValue, not postValue. This relies on launchSafely resuming
        // on the main thread, because LiveData.setValue throws when called from any other thread.
        launchSafely {
            val data = loadToolsData()
            toolsState.setValue(data)
        }
    }

    /**
     * Each loaded item's iconRes is overwritten with the repository's icon for its type, so icons
     * come from that lookup and not from stored data. For example, items of type 111 and 511 get
     * getIconRes(111) and getIconRes(511). The list is copied into a mutable list before it is
     * wrapped.
     */
    suspend fun loadToolsData(): ToolItemList {
        val items = repository.loadItems()
        items.forEach { item ->
            item.iconRes = repository.getIconRes(item.type)
        }
        return ToolItemList(items.toMutableList())
    }

    /**
     * The item is changed in place and stamped with the current time, and the adapter is notified
     * right away so the row redraws before the save. The two branches differ only in the value
     * they write. The save writes the whole list held in toolsState, so this change is saved only
     * if item is the same object held in that list.
     */
    fun toggleItemSwitch(adapter: RecyclerView.Adapter<*>, position: Int, item: ToolItem) {
        item.update = System.currentTimeMillis()
        if (!item.selected) {
            item.selected = true
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }
        launchSafely {
            // If a tap arrives before the initial load completes, nothing is saved. The switch
            // then shows as changed on screen but is not persisted.
            val currentState = toolsState.getValue() ?: return@launchSafely
            val items = currentState.items ?: return@launchSafely
            repository.saveItems(items)
        }
    }

    /**
     * Every tap is reported before it is dispatched, and that includes unknown types, which get
     * the else label.
     */
    fun onToolClicked(context: Context, item: ToolItem) {
        val type = item.type
        val toolName = when (type) {
            111 -> StringDecoder.decode(byteArrayOf(), 30)
            211 -> StringDecoder.decode(byteArrayOf(), 219)
            311 -> TextCodec.decode(byteArrayOf(), 42)
            411 -> StringDecoder.decode(byteArrayOf(), 92)
            511 -> StringDecoder.decode(byteArrayOf(), 187)
            611 -> StringDecoder.decode(byteArrayOf(), 117)
            711 -> TextCodec.decode(byteArrayOf(), 157)
            811 -> StringDecoder.decode(byteArrayOf(), 141)
            101 -> TextCodec.decode(byteArrayOf(), 38)
            102 -> StringDecoder.decode(byteArrayOf(), 20)
            103 -> StringDecoder.decode(byteArrayOf(), 94)
            104 -> StringDecoder.decode(byteArrayOf(), 253)
            else -> StringDecoder.decode(byteArrayOf(), 135)
        }
        // The label is passed to buildParams and also stored again under its own key, so the event
        // carries it twice.
        val clientVerifyParams =
            TextBuilderUtil.buildParams(byteArrayOf(), 64, toolName)
        clientVerifyParams.put(TextCodec.decode(byteArrayOf(), 164), toolName)
        TextBuilderUtil.sendEvent(byteArrayOf(), 101, EventDispatcher, clientVerifyParams)
        when (type) {
            111 -> {
                try {
                    // This helper does not catch its own errors. Here any exception is printed and
                    // the settings screen opens in its place, so the tap still leads the user
                    // somewhere.
                    checkPermissionStatus(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    SettingsFallbackHelper.openSettings(context)
                }
            }

            211 -> {
                try {
                    checkBatteryStatus(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    SettingsFallbackHelper.openSettings(context)
                }
            }

            311 -> {
                // Unlike types 111 and 211, the checker branches 311, 411, 611, 711 and 811 have
                // no try/catch. An exception thrown by these checks therefore reaches the caller
                // of onToolClicked.
                val scenManager =
                    SceneStrategy.getInstance().getChecker()
                val result = scenManager.checkType311(context = context)
                LogUtil.log(
                    TextCodec.decode(
                        byteArrayOf(),
                        74
                    ), StringDecoder.decode(byteArrayOf(), 74) + result
                )
            }

            411 -> {
                val scenManager =
                    SceneStrategy.getInstance().getChecker()

                val result = scenManager.checkType411(context = context)
                LogUtil.log(
                    StringDecoder.decode(byteArrayOf(), 170), TextCodec.decode(
                        byteArrayOf(),
                        19
                    ) + result
                )
            }

            511 -> {
                // Toggles the torch; any failure falls back to the settings screen
                if (torchEnabled.not()) {
                    try {
                        // Both directions of the torch toggle use the same fallback, so a failed
                        // turnOn or turnOff looks the same to the user.
                        turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SettingsFallbackHelper.openSettings(context)
                    }
                } else {
                    try {
                        turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SettingsFallbackHelper.openSettings(context)
                    }
                }
            }

            611 -> {
                val scenManager =
                    SceneStrategy.getInstance().getChecker()

                val result = scenManager.checkType611(context = context)
                LogUtil.log(
                    StringDecoder.decode(byteArrayOf(), 113),
                    TextCodec.decode(byteArrayOf(), 96) + result
                )
            }

            711 -> {
                val scenManager =
                    SceneStrategy.getInstance().getChecker()

                val result = scenManager.checkType711(context = context)
                LogUtil.log(
                    StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(
                        byteArrayOf(),
                        44
                    ) + result
                )
            }

            811 -> {
                val scenManager =
                    SceneStrategy.getInstance().getChecker()

                val result = scenManager.checkType811(context = context)
                LogUtil.log(
                    StringDecoder.decode(byteArrayOf(), 6),
                    StringDecoder.decode(byteArrayOf(), 50) + result
                )
            }

            101 -> {
                RouterHelper.navigateTo(context, TextCodec.decode(byteArrayOf(), 18))
            }

            102 -> {
                // This type starts a scene directly through the ScenesManager singleton with a
                // fixed argument, instead of routing through RouterHelper.
                ScenesManager.getInstance().startScene(context, 30)
            }
            103 -> {
                RouterHelper.navigateTo(context, StringDecoder.decode(byteArrayOf(), 153))
            }

            104 -> {
                RouterHelper.navigateTo(context, TextCodec.decode(byteArrayOf(), 1))
            }

            else -> {
                // Any type not listed above opens the settings screen, after its click has already
                // been reported.
                SettingsFallbackHelper.openSettings(context)
            }
        }
    }

    /**
     * Gets the checker from the SceneStrategy singleton, runs checkPermission and logs a label
     * followed by the result. Errors are left to the caller, which is why the 111 branch wraps
     * this call.
     */
    fun checkPermissionStatus(context: Context) {
        val scenManager = SceneStrategy.getInstance().getChecker()
        val result = scenManager.checkPermission(context = context)
        LogUtil.log(TextCodec.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 177) + result)
    }

    /**
     * Same pattern as checkPermissionStatus, using checkBattery. Its errors are caught only by the
     * 211 branch.
     */
    fun checkBatteryStatus(context: Context) {
        val scenManager =
            SceneStrategy.getInstance().getChecker()
        val result = scenManager.checkBattery(context = context)
        LogUtil.log(
            TextCodec.decode(
                byteArrayOf(),
                159
            ), TextCodec.decode(byteArrayOf(), 183) + result
        )
    }

    companion object {
        /**
         * This runs once, when the class is first initialised, before any instance is constructed.
         */
        init {
            // Decodes a string when the class loads; the result is not used
            TextCodec.decode(byteArrayOf(), 169)
        }
    }
}
