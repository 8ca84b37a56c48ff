/*
 * Exposes bonus screen state as LiveData. On creation it loads a Settings2 record by key and hands
 * the result to ConfigSuccessConsumer or ConfigErrorConsumer, which set config, amount, loading
 * and message. It also fills items with 26 generated entries, each made of random digits plus a
 * value picked from RewardConfig award texts. applyAward takes the gain from WagerPresenter and
 * posts it to one of three float states, chosen by the award type. The companion accessors let the
 * consumer classes read config and a logger.
 */
package app.ui.bonus

import app.cache.json.JsonDecoder
import app.settings.decimal.WagerPresenter
import app.game.client.base.viewmodel.BaseViewModel
import app.reward.config.RewardConfig
import app.model.settings.Settings2
import app.network.DownloadIdStore
import app.lib.common.core.util.log.Logger
import app.text.codec.bytes.plain.ByteDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData
import support.text.StringDecoder

class BonusPresenter : BaseViewModel() {
    /**
     * This is created on first access. The item loop in init is the first thing to read it,
     * through awardTexts.
     */
    val viewModel by lazy { RewardConfig() }
    /**
     * Only the two config consumers assign this. Reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: Settings2
    /**
     * Starts at 50 and is replaced by the loaded limit or the default limit once a consumer runs.
     */
    var amount = 50
    var retries: Int = 0
    val items = arrayListOf<String>()

    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val itemsState = MutableLiveData<ArrayList<String>>()
    val awardState = MutableLiveData<GameAwardType>()
    val visibleState = MutableLiveData<Boolean>()
    val coinsState = MutableLiveData<Float>()
    val scoreState = MutableLiveData<Float>()
    val bonusState = MutableLiveData<Float>()

    init {
        val key = ByteDecoder.decode(byteArrayOf(), 155)
        // The load runs on Schedulers.io, and both consumers run on the Android main thread, so
        // config and amount are written there.
        addDisposable(
            DownloadIdStore.getInstance()
                .load(key).map(
                    JsonDecoder<Settings2, Settings2>(
                        key,
                        Settings2::class.java
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    ConfigSuccessConsumer(this),
                    ConfigErrorConsumer(this)
                )
        )

        // Builds the list of entries from random digits
        val range = IntRange(0, 9)
        // The range 0..25 is inclusive, so 26 entries are added.
        for (index in 0..25) {
            val r = Random
            var a = range.random(r)
            // A first digit of 0, 1, 2 or 4 becomes 3, so the leading digit is always 3, 5, 6, 7,
            // 8 or 9.
            if (a == 0 || a == 1 || a == 2 || a == 4) {
                a = 3
            }
            items.add(
                ByteDecoder.decode(byteArrayOf(), 60) + ByteDecoder.decode(byteArrayOf(), 247) + a + range.random(
                    r
                ) + StringDecoder.decode(
                    byteArrayOf(),
                    135
                ) + range.random(
                    r
                ) + range.random(r) + range.random(
                    r
                ) + range.random(r) + StringDecoder.decode(
                    byteArrayOf(),
                    194
                ) + viewModel.awardTexts.pickValue()
            )
            itemsState.postValue(items)
        }
    }

    fun applyAward(type: GameAwardType) {
        val initModel = WagerPresenter.instance
        val amount = initModel.computeGain()
        // The branch is chosen by ordinal. For 0, 1 or 2 the gain goes to coins, score or bonus.
        // Any other award type posts nothing, although computeGain has already been called.
        when (type.ordinal) {
            0 -> coinsState.postValue(amount)
            1 -> scoreState.postValue(amount)
            2 -> bonusState.postValue(amount)
        }

    }

    companion object {
        @JvmStatic
        private val tag = ByteDecoder.decode(byteArrayOf(), 60)

        @JvmStatic
        fun getConfig(p0: BonusPresenter): Settings2 {
            return p0.config
        }

        @JvmStatic
        fun getLogger(p0: BonusPresenter): Logger.TagLogger {
            // Each call builds a logger tagged with the class's simple name.
            return Logger.tag(BonusPresenter::class.java.simpleName)
        }
    }
}
