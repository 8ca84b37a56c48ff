/*
 * Runs one round of a phrase quiz and publishes its state through LiveData. selectAnswer fills the
 * first pinned note with the tapped tag's label, records in isCompleted whether the label matched,
 * and passes the round to claimAward. The award controller later calls onAward(amount). For a
 * positive amount, that publishes a result state. For a correct answer, it then reloads the online
 * config and bumps the click count. refreshWithReward resets the round's extra counter and opens a
 * gold award dialog.
 */
package app.phrase.award

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.settings.decimal.WagerPresenter
import app.framework.AppComponentHolder
import app.common.base.BaseViewModel
import dialog.AwardDialogController
import dialog.PhraseRepository
import app.index.detail.Group2
import app.index.detail.Note
import app.index.detail.Tag
import app.index.detail.CameraThread as ValuePair
import app.util.strings.codec.runtime.StringCodec
import app.util.text.builder.TextBuilderUtil
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oooooOo.ooOO00OO.o00Oo
import androidx.lifecycle.MutableLiveData

class PhraseViewModel : BaseViewModel(), AwardDialogController.AwardListener {

    companion object {
        /**
         * Zero, used both as the starting click count and as the award threshold.
         */
        const val INITIAL_INDEX = 0b0

        init {
            o00Oo.o0o00oO0(byteArrayOf(), 149)
        }
    }

    /**
     * Once set, selectAnswer ignores further taps; nothing in this class clears it.
     */
    internal var isLoading = false

    internal val stateHolder by lazy { PhraseRepository() }

    internal val phraseGroupLiveData = MutableLiveData<Group2>()

    internal val selectedPhraseLiveData = MutableLiveData<ValuePair>()

    internal val phraseSelectionLiveData = MutableLiveData<Note>()

    /**
     * Set to 1 for a correct answer and 2 for a wrong one, only when the award amount is positive.
     */
    internal val stateLiveData = MutableLiveData<Int>()

    internal val clickCountLiveData = MutableLiveData<Int>(INITIAL_INDEX)

    /**
     * The listener is registered only when this is first accessed, so callbacks arrive only after
     * that.
     */
    internal val repository by lazy { AwardDialogController().apply { listener = this@PhraseViewModel } }

    fun showToast(msg: String) = Toast.makeText(AppComponentHolder.baseAppComponent.context, msg, Toast.LENGTH_SHORT).show()

    override fun onAward(amount: Float, index: Int, type: GameAwardType) {
        val tag = StringCodec.decode(byteArrayOf(), 199)
        val builder = StringBuilder()
        builder.append(o00Oo.o0o00oO0(byteArrayOf(), 85))
        builder.append(amount)
        TextBuilderUtil.appendDecoded(byteArrayOf(), 163, builder, index)
        Log.i(tag, builder.append(StringCodec.decode(byteArrayOf(), 31)).append(type).toString())
    }

    /**
     * Volatile because selectAnswer and refreshWithReward write it, and onAward reads it inside a
     * coroutine.
     */
    @Volatile
    private var isCompleted = false

    override fun onAward(amount: Float) {
        Log.i(
            StringCodec.decode(byteArrayOf(), 11),
            o00Oo.o0o00oO0(byteArrayOf(), 254) + isCompleted + StringCodec.decode(byteArrayOf(), 168) + amount
        )
        launchOn(Dispatchers.Main) {
            // Compared as a Float, so an amount of 0f skips the state update and the delay, but a
            // correct answer still reloads and counts.
            if (amount > INITIAL_INDEX) {
                stateLiveData.value = if (isCompleted) 1 else 2
                delay(300)
            }
            if (isCompleted) {
                // A child launch, so the counter update below does not wait for the config load.
                launch { loadOnlineConfig() }
                // A null count is treated as 0; for example, 2 becomes 3.
                clickCountLiveData.value = (clickCountLiveData.value ?: INITIAL_INDEX) + 1
            }
        }
    }

    init {
        launchOn(Dispatchers.Main) { loadContainerItem() }
        launchOn(Dispatchers.Main) { loadOnlineConfig() }
    }

    /** An answer tapped: it fills the grid's open cell, then the answer is checked and awarded. */
    fun selectAnswer(activity: FragmentActivity, item: Tag) {
        if (isLoading) return
        // With no group or no pinned note, the tap is dropped and isLoading stays false.
        val note = phraseGroupLiveData.value?.notes?.firstOrNull { it.pinned } ?: return
        isLoading = true
        // Checked before owner is overwritten, using exact string equality with the note's text.
        isCompleted = note.text == item.label
        note.owner = item.label
        item.active = true
        phraseSelectionLiveData.value = note
        launchOn(Dispatchers.Main) { claimAward(this@PhraseViewModel, note, item, activity) }
    }

    /** Once the round's chances are used up, the action button gives its award and starts the chances again. */
    fun refreshWithReward(activity: FragmentActivity) {
        val pair = selectedPhraseLiveData.value ?: return
        // Cleared so that the award from this dialog is not counted as a correct answer in
        // onAward.
        isCompleted = false
        pair.counters.extra = 0
        stateHolder.gridDao.saveConfig(pair.counters)
        selectedPhraseLiveData.value = pair
        repository.awardType = GameAwardType.GOLD
        repository.showAwardDialog(WagerPresenter.instance.computeGain(), activity)
    }

    internal fun findSelectedPhrase(): Tag? {
        val group = phraseGroupLiveData.value
            ?: return null.also { Log.i(StringCodec.decode(byteArrayOf(), 226), StringCodec.decode(byteArrayOf(), 8)) }
        // Returns the member whose label equals the group name, or null if none match.
        return group.members.firstOrNull { it.label == group.name }
    }
}
