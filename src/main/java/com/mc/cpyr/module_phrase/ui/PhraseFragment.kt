/*
 * Shows a phrase grid and an answer grid, each laid out four columns wide, and connects them to a
 * PhraseViewModel that is shared across the activity. Each view-model LiveData stream is routed to
 * its own observer object, and the toolbar listener and answer click listener are separate objects
 * too; every one of them receives this fragment. A native ad is placed in the ad container, and
 * two of its statuses are reported as events. The overlay view, remaining count, selected answer
 * adapter and job are kept as fields, which removeOverlay, findSelectedView, onClick and
 * onDestroyView consult.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.callback.AdLoader
import app.anim.fly.Tracker
import app.game.core.common.helper.OverlayHelper
import app.network.isNetworkConnected
import app.settings.decimal.WagerPresenter
import app.game.core.phrase.R
import app.game.core.phrase.base.BaseBindingFragment
import app.game.core.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.index.detail.Tag
import app.phrase.award.PhraseItemChangeObserver
import app.phrase.award.PhraseDataObserver
import app.game.core.phrase.ui.PhraseToolbarListener
import app.phrase.award.PhraseViewModel
import app.phrase.award.PhraseViewModelFactory
import app.phrase.award.PhraseCountObserver
import app.phrase.award.PhraseStateObserver
import app.phrase.award.PhraseAdObserver
import app.phrase.award.WalletBalanceObserver
import app.game.phrase.adapter.PhraseListAdapter
import app.game.phrase.adapter.AnswerListAdapter
import app.analytics2.EventReporter
import app.text.codec.impl.internal.StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import oooooOo.ooOO00OO.o00Oo

@Route(path = "/phrase/new")
class PhraseFragment :
    BaseBindingFragment<GamePhraseFragmentPhraseBinding>(), View.OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0

        init {
            StringCodec.decode(byteArrayOf(), 31)
        }
    }

    /**
     * Because the owner is requireActivity(), every fragment in the same activity gets the same
     * PhraseViewModel instance, and it survives view recreation. It is built on the first
     * getViewModel call, which needs the fragment to be attached.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    /**
     * One OverlayHelper is created per fragment instance, when removeOverlay first needs it.
     */
    val stateLazy = lazy {
        OverlayHelper()
    }

    /**
     * Holds the overlay currently shown. A null value means removeOverlay has nothing to hand back
     * to the helper.
     */
    var overlayView: View? = null
    var adapter: PhraseListAdapter? = null
    var job: Job? = null
    var selectedItem: AnswerListAdapter? = null

    // The action button only does its work once this count has dropped to zero
    var remainingCount: Int? = Int.MAX_VALUE

    override fun getLayoutId(): Int {
        return R.layout.game_phrase_fragment_phrase
    }

    override fun initData() {
        Log.i(StringCodec.decode(byteArrayOf(), 6), StringCodec.decode(byteArrayOf(), 191))
        with(requireBinding().phraseList) {
            // Both grids use four columns, so answer position 5 appears in the second row, second
            // column.
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }
        with(requireBinding().answerList) {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }

        WagerPresenter.instance.initModel()

        // This observer is bound to the fragment rather than to viewLifecycleOwner. It therefore
        // stays active across view recreation until the fragment itself is destroyed.
        WagerPresenter.instance.getSubject().observe(this, WalletBalanceObserver<Float>(this))
        requireBinding().toolbar.setToolbarListener(PhraseToolbarListener(this))
        requireBinding().actionButton.setOnClickListener(this)

        // These observers are tied to the view lifecycle, so LiveData removes them when the view
        // is destroyed.
        getViewModel().phraseGroupLiveData.observe(viewLifecycleOwner, PhraseDataObserver(this))
        getViewModel().selectedPhraseLiveData.observe(viewLifecycleOwner, PhraseCountObserver(this))
        getViewModel().phraseSelectionLiveData.observe(viewLifecycleOwner, PhraseItemChangeObserver(this))
        getViewModel().stateLiveData.observe(viewLifecycleOwner, PhraseStateObserver(this))
        getViewModel().clickCountLiveData.observe(viewLifecycleOwner, PhraseAdObserver(this))

        EventReporter.reportEvent(o00Oo.o0o00oO0(byteArrayOf(), 180))

        val adKey = StringCodec.decode(byteArrayOf(), 203)
        val adContainer: FrameLayout = requireBinding().adContainer
        // Every status the ad loader reports is passed to onAdStatus.
        AdLoader.showNativeAd(adKey, adContainer, this, callback = { status: AdStatus ->
            onAdStatus(status)
        })
    }

    /**
     * Returns the answer-list cell at the layout position given by the selected phrase's weight;
     * for example, weight 2 gives the third cell. It returns null when no phrase is selected, when
     * selectedItem is unset, or when that position has no AnswerViewHolder laid out.
     */
    fun findSelectedView(): View? {
        val selected = getViewModel().findSelectedPhrase()
        return if (selected != null && selectedItem != null) {
            val holder = requireBinding().answerList.findViewHolderForLayoutPosition(selected.weight)
            (holder as? AnswerListAdapter.AnswerViewHolder)?.itemView
        } else null
    }

    inner class PhraseClickListener() : AnswerListAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, item: Tag?) {
            // When offline, the listener only shows a toast. When online, it removes the overlay
            // before the null check, so a null item still clears the overlay.
            if (isNetworkConnected(requireContext())) {
                removeOverlay()
                if (item == null) return

                EventReporter.reportEvent(o00Oo.o0o00oO0(byteArrayOf(), 138))

                getViewModel().selectAnswer(requireActivity(), item)

            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.network_cnn_err),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Only the action button is handled here. With the count at 0 or below it asks for a rewarded
     * refresh; the initial Int.MAX_VALUE is ignored.
     */
    override fun onClick(view: View?) {
        when {
            view == requireBinding().actionButton -> {
                val group = remainingCount
                if (group!! <= 0) {
                    getViewModel().refreshWithReward(requireActivity())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job and removing the overlay here keeps neither of them alive after the
        // view is gone.
        job?.cancel()
        removeOverlay()
    }

    override fun onResume() {
        super.onResume()
        // Sets the tracker model to PHRASE on every resume, so returning to this screen restores
        // it.
        Tracker.setModel(Model.PHRASE)
    }

    // Ad events are reported by the position of the status in AdStatus
    private fun onAdStatus(status: AdStatus) {
        // Any other status is not reported. Reordering AdStatus would change which events fire.
        when (status.ordinal) {
            3 -> {
                EventReporter.reportEvent(o00Oo.o0o00oO0(byteArrayOf(), 35))
            }

            4 -> {
                EventReporter.reportEvent(o00Oo.o0o00oO0(byteArrayOf(), 65))
            }
        }
    }

    fun removeOverlay() {
        val state = stateLazy.value
        // Clearing the field afterwards means a repeated call finds no view and does nothing.
        overlayView?.apply { state.removeOverlayCache(this) }
        overlayView = null
    }

    fun getViewModel(): PhraseViewModel {
        return viewModelLazy.value
    }

}
