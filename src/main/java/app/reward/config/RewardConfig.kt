/*
 * Holds two weighted pickers for reward dialogs: one over five display strings and one over the
 * three award kinds. Each picker is built on first access, and the same instance is returned after
 * that.
 */
package app.reward.config

import app.proxy.cache.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

class RewardConfig {
    /**
     * The entry weights are 10, 10, 20, 20 and 70, for a total of 130. The helper calls that
     * produce the strings run only once, when the picker is first built.
     */
    val awardTexts: WeightedPicker<String>
            by lazy { WeightedPicker<String>().apply {
                addEntry(WeightedPicker.Entry(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(),45)), 10)
                addEntry(WeightedPicker.Entry(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(),92)), 10)
                addEntry(WeightedPicker.Entry(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(),174)), 20)
                addEntry(WeightedPicker.Entry(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(),209)), 20)
                addEntry(WeightedPicker.Entry(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(),78)), 70)
            }
        }

    /**
     * The weights are 20 for REDPACKET and 40 each for GIFTBAG and GOLD, for a total of 100.
     */
    val awardTypes: WeightedPicker<GameAwardType>
            by lazy { WeightedPicker<GameAwardType>().apply {
                addEntry(WeightedPicker.Entry(GameAwardType.REDPACKET), 20)
                addEntry(WeightedPicker.Entry(GameAwardType.GIFTBAG), 40)
                addEntry(WeightedPicker.Entry(GameAwardType.GOLD), 40)
            }
        }
}
