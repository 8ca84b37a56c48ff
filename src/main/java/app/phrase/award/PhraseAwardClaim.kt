/*
 * Claims a phrase award once the phrase DAO allows the note's text with the tag's label. When
 * allowed, it bumps the selected pair's counters and checkpoint, saves both and republishes the
 * pair, then sets the repository's award type, notifies its listener and shows the award dialog.
 * When refused, only a toast appears. The loading flag is cleared on both paths.
 */
package app.phrase.award

import androidx.fragment.app.FragmentActivity
import app.settings.decimal.WagerPresenter
import app.index.detail.Note
import app.index.detail.Tag
import app.report.core.base.issue.IssueTracker
import strings.cipher.TextCipher
import com.mc.cpyr.lib_common.dialog.GameAwardType
import strings.codec.StringCodec

internal suspend fun claimAward(
    viewModel: PhraseViewModel,
    args: Note,
    item: Tag,
    activity: FragmentActivity,
) {
    val granted = viewModel.stateHolder.phraseDao.isAllowed(args.text.orEmpty(), item.label)
    if (granted) {
        // An exact match adds the level, extra and minor increments and earns GOLD; otherwise the
        // award is GIFTBAG.
        val matches = args.text == item.label
        viewModel.selectedPhraseLiveData.value?.let { pair ->
            pair.counters.bonus++
            if (matches) {
                pair.counters.level++
                pair.counters.extra++
            }
            pair.checkpoint.major++
            if (matches) {
                pair.checkpoint.minor++
            }
            viewModel.stateHolder.gridDao.saveConfig(pair.counters)
            viewModel.stateHolder.gridDao.saveState(pair.checkpoint)
            // Setting the same object again still dispatches, so observers see the changed
            // counters.
            viewModel.selectedPhraseLiveData.value = pair
        }
        if (!matches) {
            IssueTracker.logIssue(StringCodec.decode(byteArrayOf(), 83))
        }
        val controller = viewModel.repository
        val act = activity
        val selected = viewModel.selectedPhraseLiveData.value
        // Capacity minus the already incremented bonus, e.g. capacity 10 and bonus 4 give 6; no
        // selected pair gives 0.
        val leftCount = selected?.let {
            it.counters.capacity - it.counters.bonus
        } ?: 0
        val gainAmount = if (matches && leftCount > 0) {
            WagerPresenter.instance.computeGain()
        } else {
            0f
        }
        controller.awardType = if (matches) {
            GameAwardType.GOLD
        } else {
            GameAwardType.GIFTBAG
        }
        controller.listener?.let { cb ->
            cb.onAward(gainAmount, leftCount, controller.awardType)
        }
        controller.showAwardDialog(gainAmount, act)
    } else {
        val notice = TextCipher.decode(byteArrayOf(), 70)
        viewModel.showToast(notice)
    }
    viewModel.isLoading = false
}
