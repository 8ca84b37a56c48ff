/*
 * Pushes a Group2 into the fragment's two lists: notes go to the phrase list and members to the
 * answer list. An existing adapter is updated and refreshed; otherwise one is created and
 * attached, and the answer adapter also gets a click listener. Then the overlay is removed and
 * updateRewardState is launched in the view lifecycle scope.
 */
package app.phrase.award

import app.dispatch.ValueObserver
import app.game.phrase.adapter.AnswerListAdapter
import app.game.phrase.adapter.PhraseListAdapter
import app.index.detail.Group2
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PhraseDataObserver(
    val fragment: PhraseFragment
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val data : Group2 = value as Group2

        fragment.adapter?.let { adapter ->
            adapter.items = data.notes
            adapter.notifyDataSetChanged()
        } ?: run {
            fragment.adapter = PhraseListAdapter(
                data.notes
            )
            fragment.requireBinding().phraseList.adapter = fragment.adapter
        }

        fragment.selectedItem?.let { adapter ->
            adapter.answers = data.members
            adapter.notifyDataSetChanged()
        } ?: run {
            fragment.selectedItem = AnswerListAdapter(
                data.members
            )
            fragment.requireBinding().answerList.adapter = fragment.selectedItem
            fragment.selectedItem?.listener =
                fragment.PhraseClickListener()
        }

        fragment.removeOverlay()
        // Cancelling the previous job first means each delivery leaves only the latest
        // updateRewardState running.
        fragment.job?.cancel()
        fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch { updateRewardState(fragment) }
    }

}
