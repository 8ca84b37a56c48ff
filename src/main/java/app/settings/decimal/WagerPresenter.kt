/*
 * Manages a capped balance. computeGain draws a random reward from the range table, scales it, and
 * limits it to the room left under tertiaryValue. addValue raises the observed balance, stores it
 * in the model, and posts a JSON BetRecord. initModel creates the model once with fixed defaults
 * and loads it through ValueSetter; a single shared instance is exposed through the companion.
 */
package app.settings.decimal

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.network.DownloadIdStore
import app.util.formatFloat
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class WagerPresenter {

    lateinit var model: DecimalSettingsModel // 模型
    /**
     * Building the LiveData runs initModel first, so any access through getSubject guarantees that
     * the model exists; the LiveData starts with no value.
     */
    private val subjectLazy by lazy { // 可变值（被观察者）
        initModel()

        MutableLiveData<Float>()
    }

    /**
     * Example: at a current value of 45 the index is 1, so a draw comes from 300..400. If the draw
     * is 350, the multiplier is 4 and the scale is 1000, then wasNotif true gives 1.4 and false
     * gives 0.35.
     */
    fun computeGain(wasNotif: Boolean = false): Float {
        initModel()

        var winAmount = 0f
        val g = model.resolveSettings()
        if (g != null) { // 获取合约设置
            // Settings are resolved a second time here; mult only affects the result when wasNotif
            // is true.
            val mult = model.resolveSettings()
                ?.rollMultiplier(model.currentValue) ?: 1 // 获取翻倍率
            val raw: Float
            val div: Float
            if (g.getRanges().isNotEmpty()) { // 随机获取盈利
                var idx = g.indexForValue(model.currentValue) // 获取序号
                // Clamps the index to the last range, so a table with fewer ranges than indices
                // still yields a valid range.
                if (idx > g.getRanges().size - 1) {// 序号率越界校正
                    idx = g.getRanges().size - 1
                }
                if (wasNotif) {
                    raw = (g.getRanges()[idx].random(Random) * mult).toFloat()
                    div = model.scale
                } else {
                    raw = g.getRanges()[idx].random(Random).toFloat() // 原始分红（单元不定）
                    div = model.scale
                }
            } else { // 保底机制
                // With an empty range list, a raw value of 1 is logged and used.
                model.obtainLogger.log(DecimalSettingsModel::class.java.simpleName + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 177))
                raw = 1f // 原始分红
                div = model.scale
            }

            val candidate = raw / div // 确定合约产生的获利
            val residualCap = model.tertiaryValue - model.currentValue // 确定合约后剩余值
            // With a current value of 89.99 and a cap of 90, at most 0.01 can be won; at or above
            // the cap the result is 0.
            winAmount = if (residualCap - candidate > 0f) { // 如果剩余值大于合约
                candidate // 取得合约产生的获利
            } else if (residualCap > 0f) { // 如果剩余值不足合约，但剩余值大于零
                residualCap // 取得剩余值作为获利，避免赔得货币不足
            } else { // 没有剩余值
                0f // 获利0f（代表失败）
            }

            model.obtainLogger.debug(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 63) + winAmount)
        }

        // Stays 0 when no settings resolve.
        return winAmount
    }

    fun initModel() {
        if (!::model.isInitialized) { // 确保模型已经初始化
            model = DecimalSettingsModel().apply {

                defaultValue = 8.88f // 初始余额
                decimal = Decimal.THREE_DECIMAL // 精度
                applyDecimalScale(decimal) // 应用精度
                secondaryValue = 100f
                tertiaryValue = 90f // 余额上限
                settings = DefaultRangeTable()

                loadValue { }
            }

            // ValueSetter receives this presenter, after the first loadValue call with an empty
            // callback.
            model.loadValue(ValueSetter(this))
        }
    }

    fun getSubject() = subjectLazy

    fun getCurrentValue(): Float {
        initModel()

        // Reads the LiveData, not model.currentValue, and returns 0 until a value is set.
        return getSubject().value ?: 0f
    }

    fun getLevel(): Int {
        initModel()

        // A fresh multiplier is rolled on each call, so repeated calls can differ.
        return model.resolveSettings()?.rollMultiplier(model.currentValue) ?: 1
    }

    fun formatValue(v: Float): String {
        initModel()

        return v.formatFloat(model.decimal.unit)
    }

    /**
     * Does nothing while the subject has no value; otherwise the sum is capped, e.g. 85 + 10
     * becomes 90.
     */
    fun addValue(v: Float) {
        getSubject().value?.let {
            var newVal = it + v
            if (newVal > model.tertiaryValue) {
                newVal = model.tertiaryValue
            }

            getSubject().value = newVal
            model.currentValue = if (newVal >= model.tertiaryValue) model.tertiaryValue else newVal

            val value = model.currentValue.formatFloat(model.decimal.unit)
            // The record holds secondaryValue, tertiaryValue, the formatted balance and the
            // decimal unit, in that order.
            val e = model.gson.toJson(
                BetRecord(
                    model.secondaryValue.toString(),
                    model.tertiaryValue.toString(),
                    value,
                    model.decimal.unit
                )
            )

            // If subscriptions is null, the safe call skips its argument and no request is made.
            // Results reach AwardSaver on the main thread, and errors go to ErrorLogger.
            model.subscriptions?.add(
                DownloadIdStore.getClient().postJson(
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 93),
                    e
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(AwardSaver(model, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 93)), ErrorLogger(model))
            )
        }
    }

    companion object {
        /**
         * One shared instance, built on first use under synchronization.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WagerPresenter() }
    }

}
