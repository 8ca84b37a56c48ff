/*
 * Holds a numeric setting and fills it once from a stored record. It also keeps a scale picked
 * from a decimal unit, plus two extra limits. loadValue returns the cached currentValue when it is
 * nonzero. Otherwise it looks the record up by id, decodes it as a BetRecord and handles it on the
 * Android main thread. It parses the message, title and subtitle into floats, falling back on
 * failure, sets the scale, publishes to valueSubject and then calls the callback. Errors in the
 * lookup fall back to defaultValue.
 */
package app.settings.decimal

import app.network.DownloadIdStore
import app.framework.AppComponentHolder
import app.framework.gson
import app.lib.common.base.util.log.AppLog
import app.data.model.ModelManager as OnlineConfig
import app.cache.json.JsonDecoder
import app.security.strings.codec.impl.StringDecoder
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.NoWhenBranchMatchedException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.MutableLiveData
import runtime.text.DispatchStringDecoder

class DecimalSettingsModel {

    /**
     * Set to currentValue only after a record loads, and always on the main thread.
     */
    val valueSubject: MutableLiveData<Float> = MutableLiveData()

    var defaultValue: Float = 0f

    var scale: Float = 0f

    /**
     * Zero means "not loaded yet", so a stored value of exactly 0 makes every loadValue call query
     * the store again.
     */
    var currentValue: Float = 0f

    /**
     * Starts at 100 and keeps its previous value when the record's title is null or doesn't parse.
     */
    var secondaryValue: Float = 100f

    var tertiaryValue: Float = 100f

    var fallbackSettings: RangeTable? = null

    var decimal: Decimal = Decimal.THREE_DECIMAL

    var settings: RangeTable? = null

    /**
     * When this is null, loadValue neither loads anything nor calls its callback.
     */
    var subscriptions: CompositeDisposable? = CompositeDisposable()

    val gson: Gson = AppComponentHolder.baseAppComponent.gson()

    val obtainLogger: AppLog.DebugLogger
        get() = AppLog.forTag(DispatchStringDecoder.decode(byteArrayOf(), 138))


    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 71)
        }

    }

    // Scale factor chosen by the position of the decimal unit.
    fun applyDecimalScale(decimal: Decimal) {
        // For example, a unit at ordinal 2 gives a scale of 100. An ordinal above 3 throws.
        scale = when (decimal.ordinal) {
            0 -> 0f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun resolveSettings(): RangeTable? {
        // Ordinals 0 to 4 copy settings and ordinal 5 clears the field. Any other ordinal leaves
        // the earlier result in place.
        when (OnlineConfig.model.ordinal) {
            0, 1, 2, 3, 4 -> fallbackSettings = settings
            5 -> fallbackSettings = null
        }
        return fallbackSettings
    }

    fun loadValue(callback: (Float) -> Unit) {
        if (currentValue != 0f) {
            callback(currentValue)
            return
        }

        subscriptions?.let { cd: CompositeDisposable ->
            val str: String = DispatchStringDecoder.decode(byteArrayOf(), 8)
            val sessionRecord: Single<BetRecord> =
                DownloadIdStore.current().byId(str).map(JsonDecoder<BetRecord, BetRecord>(str, BetRecord::class.java))
            // Adding the subscription to the composite lets disposing it cancel a pending load
            // before the callback runs.
            cd.add(
                sessionRecord.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<BetRecord> {
                        override fun accept(sessionRecord: BetRecord) {
                            if (sessionRecord != null) {
                                // A message of "2.5" gives 2.5f. A null message gives
                                // defaultValue. "abc" throws, is logged, and also yields
                                // defaultValue.
                                currentValue = try {
                                    (sessionRecord.message?.toFloat() ?: defaultValue)
                                } catch (e: Exception) {
                                    this@DecimalSettingsModel.obtainLogger.log(
                                        DispatchStringDecoder.decode(
                                            byteArrayOf(),
                                            116
                                        ) + e.message
                                    )
                                    defaultValue
                                }
                                // The first unit equal to the record's level wins, and
                                // THREE_DECIMAL is used when none match. Only the scale is set
                                // from it here.
                                val decimal = Decimal.values().firstOrNull { decimal ->
                                    decimal.unit == sessionRecord.level
                                } ?: Decimal.THREE_DECIMAL
                                applyDecimalScale(
                                    decimal
                                )

                                secondaryValue = try {
                                    sessionRecord.title?.toFloat() ?: secondaryValue
                                } catch (e: Exception) {
                                    this@DecimalSettingsModel.obtainLogger.log(
                                        DispatchStringDecoder.decode(
                                            byteArrayOf(),
                                            109
                                        ) + e.message
                                    )
                                    secondaryValue
                                }
                                tertiaryValue = try {
                                    sessionRecord.subtitle?.toFloat() ?: tertiaryValue
                                } catch (e: Exception) {
                                    this@DecimalSettingsModel.obtainLogger.log(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            125
                                        ) + e.message
                                    )
                                    tertiaryValue
                                }
                                // The LiveData is set before the callback runs, so observers and
                                // the caller see the same value.
                                valueSubject.value = currentValue
                                this@DecimalSettingsModel.obtainLogger.log(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        207
                                    ) + currentValue
                                )
                                callback(currentValue)
                                return
                            }
                            currentValue = defaultValue
                            callback(currentValue)
                        }
                    }, object : Consumer<Throwable> {
                        // Failed lookups or decoding end here: the error is logged and the caller
                        // gets defaultValue.
                        override fun accept(t: Throwable) {
                            obtainLogger.error(StringDecoder.decode(byteArrayOf(), 198) + t.message)
                            currentValue = defaultValue
                            callback(currentValue)
                        }
                    })
            )
        }
    }
}
