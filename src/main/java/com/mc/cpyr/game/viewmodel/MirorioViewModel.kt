package com.mc.cpyr.game.viewmodel

import androidx.lifecycle.MutableLiveData
import app.anim.fly.DateUtils
import app.proxy.cache.WeightedPicker
import app.settings.decimal.WagerPresenter
import com.base.core.app.store.rx.RxStore
import com.google.gson.Gson
import com.mc.cpyr.game.bean.UserInfo
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.text.cipher.core.impl.StringCipher
import io.reactivex.functions.Consumer

/**
 * The scratch card's data: the player's day (loaded from the store the page saves it to), scratches left and done,
 * the award pool, and the events that bring the award dialogs.
 */
class MirorioViewModel : BaseViewModel() {

    /** The award pool a scratch draws from. */
    class Repository {
        val awardPicker = lazy {
            WeightedPicker<GameAwardType>().apply {
                addEntry(WeightedPicker.Entry(GameAwardType.GOLD), 60)
                addEntry(WeightedPicker.Entry(GameAwardType.REDPACKET), 15)
                addEntry(WeightedPicker.Entry(GameAwardType.GIFTBAG), 25)
            }
        }
    }

    val repository = Repository()

    val marqueeMessages = MutableLiveData<ArrayList<String>>()
    val scratchedEvent = MutableLiveData<Boolean>()
    val awardDialogEvent = MutableLiveData<GameAwardType>()
    val choiceDialogEvent = MutableLiveData<Float>()
    val amountDialogEvent = MutableLiveData<Float>()
    val resultDialogEvent = MutableLiveData<Float>()
    val totalTimesText = MutableLiveData<String>()

    // the page saves the player under this key
    val user: UserInfo = RxStore.instance().getString(StringCipher.decode(byteArrayOf(), 64))
        ?.let { Gson().fromJson(it, UserInfo::class.java) } ?: UserInfo()

    var remainingTimes = 0
    var scratchTimes = 0

    init {
        if (DateUtils.isDifferentDay(user.updateTime)) {
            user.reset()
        }
        remainingTimes = user.scratchCount
    }

    /** Pays a scratch's award: gold shows its amount, a red packet the choice of chances, a gift bag its result. */
    fun grantAward(type: GameAwardType) {
        val amount = WagerPresenter.instance.computeGain()
        when (type) {
            GameAwardType.GOLD -> amountDialogEvent.value = amount
            GameAwardType.REDPACKET -> choiceDialogEvent.value = amount
            GameAwardType.GIFTBAG -> resultDialogEvent.value = amount
            else -> Unit
        }
    }
}

/** The player was saved. */
object SaveUserSuccessConsumer : Consumer<Boolean> {
    override fun accept(saved: Boolean) = Unit
}

/** The player could not be saved: logged. */
class SaveUserErrorConsumer(private val viewModel: MirorioViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.getLogger().d(error.toString())
    }
}
