/*
 * Handles taps on menu items in handleAction. It first resets an item's flags and icon, saves
 * pendingItems and passes the position to positionLiveData. It then dispatches on item.type. Types
 * 0 to 3 each log an event, then check their own flag in the current online app config: if the
 * flag is true they send a local broadcast Intent or resolve an H5Play through ARouter, and
 * otherwise they post a toast. Types 4 and 5 build event parameters, hand them to TextBuilderUtil
 * and navigate through RouterHelper.
 */
package ads.ui.actions

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import app.cleanup.classify.key.MineMenuItem
import app.cleanup.classify.key.MineMenuList
import app.log.Logger
import app.store.StoreHolder
import app.clicks.RouterHelper
import app.functional.ValueConsumer
import app.ui.base2.BaseViewModel2
import app.ui.toast.ToastUtil
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.proxy.cache.EventDispatcher
import com.proxy.cache.core.online.OnlineConfig
import com.tz.gg.pipe.h5.H5Play
import com.util.builder.helper.TextBuilderUtil
import com.util.text.codec.strings.StringDecoder
import java.util.Date
import oooooOo.ooOO00OO.o00Oo

/**
 * viewModel is the StoreHolder whose store receives the rebuilt menu list in handleAction.
 */
class AdActionViewModel(@JvmField val viewModel: StoreHolder) : BaseViewModel2() {

    @JvmField
    val itemsLiveData = MutableLiveData<List<Any>>()

    /**
     * handleAction passes a position here only when that item's flags or icon had to be reset.
     */
    @JvmField
    val positionLiveData = MutableLiveData<Int>()

    @JvmField
    val statusObserver = ValueConsumer<AdStatus?> { status ->
        Logger.log(StringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 0) + status)
        // only the fourth AdStatus constant is reported
        if (status != null && status.ordinal == 3) {
            EventDispatcher.logError(o00Oo.o0o00oO0(byteArrayOf(), 117))
        }
    }

    /**
     * When this is null, handleAction still resets the item and updates positionLiveData but saves
     * nothing.
     */
    @JvmField
    var pendingItems: List<MineMenuItem>? = null

    fun handleAction(context: Context, position: Int, item: MineMenuItem) {
        // Either field being set triggers the reset. For example, flags 2 with an empty icon
        // resets and saves, while flags 0 with an empty icon skips straight to the type dispatch.
        if (item.flags != 0 || item.icon.isNotEmpty()) {
            // The reset comes before the save so that, if this item is one of pendingItems, the
            // stored list carries the cleared values.
            item.flags = 0
            item.icon = ""
            pendingItems?.let {
                // The list is stamped with the current time in epoch milliseconds.
                val list = MineMenuList(it, Date().time)
                viewModel.store.save(list)
            }
            positionLiveData.oOO0Oo00(position)
        }
        // A type outside 0 to 5 matches no branch, so only the reset above takes effect.
        when (item.type) {
            0 -> {
                EventDispatcher.logError(o00Oo.o0o00oO0(byteArrayOf(), 112))

                // A null current config or app config counts as disabled, because only an exact
                // true passes the == true test.
                if (OnlineConfig.configSource.current()?.appConfig?.isLotteryEnabled == true) {
                    LocalBroadcastManager.getInstance(context)
                        .oOoOoOo(Intent(StringDecoder.decode(byteArrayOf(), 52)))
                } else {
                    ToastUtil.postToast(o00Oo.o0o00oO0(byteArrayOf(), 199))
                }
            }

            1 -> {
                EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 202))
                if (OnlineConfig.configSource.current()?.appConfig?.isGglEnabled == true) {
                    LocalBroadcastManager.getInstance(context)
                        .oOoOoOo(Intent(StringDecoder.decode(byteArrayOf(), 145)))
                } else {
                    ToastUtil.postToast(StringDecoder.decode(byteArrayOf(), 1))
                }
            }

            2 -> {
                EventDispatcher.logError(o00Oo.o0o00oO0(byteArrayOf(), 66))
                // If navigation returns null or anything that is not an H5Play, the as? cast
                // yields null and nothing further runs.
                if (OnlineConfig.configSource.current()?.appConfig?.isPhoneEnabled == true) {
                    (ARouter.getInstance().build(o00Oo.o0o00oO0(byteArrayOf(), 154)).navigation() as? H5Play)?.oo000Oo(context)
                } else {
                    ToastUtil.postToast(o00Oo.o0o00oO0(byteArrayOf(), 125))
                }
            }

            3 -> {
                EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 119))
                if (OnlineConfig.configSource.current()?.appConfig?.isCcyEnabled == true) {
                    LocalBroadcastManager.getInstance(context)
                        .oOoOoOo(Intent(StringDecoder.decode(byteArrayOf(), 97)))
                } else {
                    ToastUtil.postToast(o00Oo.o0o00oO0(byteArrayOf(), 118))
                }
            }

            // Type 5 comes before 4, but the order has no effect because each branch tests a
            // different constant.
            5 -> {
                val label = StringDecoder.decode(byteArrayOf(), 225)
                val params = TextBuilderUtil.newParams(byteArrayOf(), 0, label)
                // The label goes into the params twice: once through newParams and once here under
                // its own key.
                params.put(StringDecoder.decode(byteArrayOf(), 237), label)
                TextBuilderUtil.sendEvent(byteArrayOf(), 214, EventDispatcher, params)
                RouterHelper.navigateWithTarget(context, o00Oo.o0o00oO0(byteArrayOf(), 29), o00Oo.o0o00oO0(byteArrayOf(), 40))
            }

            4 -> {
                val label = StringDecoder.decode(byteArrayOf(), 245)
                val params = TextBuilderUtil.newParams(byteArrayOf(), 23, label)
                params.put(o00Oo.o0o00oO0(byteArrayOf(), 55), label)
                // Unlike type 5, this branch passes the params to postEvent rather than sendEvent.
                TextBuilderUtil.postEvent(byteArrayOf(), 244, EventDispatcher, params)
                RouterHelper.navigateWithTarget(context, StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 135))
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        init {
            // decoded once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 97)
        }
    }
}
