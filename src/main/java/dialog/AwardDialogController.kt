/*
 * Shows a reward dialog chosen by awardType through a RewardAdLoader created on first use. Once
 * the loader runs its completion block, it passes the multiple to the listener. Callers set
 * awardType and listener before calling showAwardDialog. createRewardPool separately picks one
 * integer range by weight.
 */
package dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.BaseCallback
import app.proxy.cache.WeightedPicker
import app.reward.dialog.AwardDialogFragment
import app.reward.dialog.PhraseWrongTipsDialog
import app.reward.dialog.RewardAdLoader
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

/**
 * 奖励弹窗
 */
class AwardDialogController : BaseCallback() {

    /**
     * 当前弹窗类型
     */
    var awardType: GameAwardType = GameAwardType.GOLD

    /**
     * 弹窗管理类
     */
    var dialogManager: RewardAdLoader? = null

    /**
     * Extends the shared award listener with a callback that carries the reward multiple.
     */
    interface AwardListener : app.award.AwardListener {
        fun onAward(amount: Float)
    }

    /**
     * 回调
     */
    var listener: AwardListener? = null

    /**
     * 奖励概率池
     */
    fun createRewardPool(): WeightedPicker.Entry<IntRange> {
        // The weights are 80, 20 and 25, for a total of 125, and the pool is rebuilt on every
        // call.
        val pool = WeightedPicker<IntRange>()
        pool.addEntry(WeightedPicker.Entry(IntRange(20, 50)), 80)
        pool.addEntry(WeightedPicker.Entry(IntRange(30, 70)), 20)
        pool.addEntry(WeightedPicker.Entry(IntRange(150, 200)), 25)
        return pool.pickEntry()
    }

    fun showAwardDialog(multiple: Float, context: FragmentActivity) {
        val contextRef = WeakReference<FragmentActivity>(context)
        val activity = contextRef.get() ?: return
        // The loader is built once with the first activity and reused on later calls.
        if (dialogManager == null) {
            dialogManager = RewardAdLoader(activity)
        }
        // Any type other than the two below falls to the empty branch and shows nothing.
        when (awardType) {
            GameAwardType.GOLD -> {
                dialogManager?.requestAd(
                    AwardDialogFragment.create(multiple),
                    activity.supportFragmentManager,
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 18)
                ) {
                    listener?.onAward(multiple)
                }
            }
            GameAwardType.INTELLECT_UNLOCK -> {

                dialogManager?.requestAd(
                    PhraseWrongTipsDialog.create(Bundle()),
                    activity.supportFragmentManager,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 102)
                ) {
                    // The multiple is reported here too, even though this dialog is created from
                    // an empty Bundle rather than from the multiple.
                    listener?.onAward(multiple)
                }
            }
            else -> {

            }
        }
    }
}
