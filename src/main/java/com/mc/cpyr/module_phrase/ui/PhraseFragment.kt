package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.game.core.common.ad.AdHelper
import app.game.core.common.helper.ModelTracker
import app.game.core.common.helper.OverlayHelper
import app.game.core.common.network.NetworkMonitor
import app.game.core.common.user.data.UserRepository
import app.game.core.phrase.R
import app.game.core.phrase.base.BaseBindingFragment
import app.game.core.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.game.core.phrase.model.WordItem
import app.game.core.phrase.ui.CellObserver
import app.game.core.phrase.ui.LevelObserver
import app.game.core.phrase.ui.PhraseToolbarListener
import app.phrase.award.PhraseViewModel
import app.phrase.award.PhraseViewModelFactory
import app.game.core.phrase.ui.ProgressObserver
import app.game.core.phrase.ui.StateObserver
import app.game.core.phrase.ui.TriggerObserver
import app.game.core.phrase.ui.UserInfoObserver
import app.game.core.phrase.ui.adapter.AnswerAdapter
import app.game.core.phrase.ui.adapter.OptionAdapter
import app.sdk.core.tools.LevelManager
import app.sdk.core.tools.event.EventReporter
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

    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    val stateLazy = lazy {
        OverlayHelper()
    }

    var overlayView: View? = null
    var answerAdapter: AnswerAdapter? = null
    var job: Job? = null
    var optionAdapter: OptionAdapter? = null

    // The action button only does its work once this count has dropped to zero
    var remainingChances: Int? = Int.MAX_VALUE

    override fun getLayoutId(): Int {
        return R.layout.game_phrase_fragment_phrase
    }

    override fun initData() {
        Log.i(StringCodec.decode(byteArrayOf(), 6), StringCodec.decode(byteArrayOf(), 191))
        with(requireBinding().answerRecycler) {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }
        with(requireBinding().optionRecycler) {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        }

        LevelManager.prepare()
        LevelManager.refresh()

        UserRepository.getInstance().userLiveData().observe(this, UserInfoObserver(this))
        requireBinding().toolbar.setToolbarListener(PhraseToolbarListener(this))
        requireBinding().actionButton.setOnClickListener(this)

        getViewModel().levelData.observe(viewLifecycleOwner, LevelObserver(this))
        getViewModel().progressData.observe(viewLifecycleOwner, ProgressObserver(this))
        getViewModel().cellData.observe(viewLifecycleOwner, CellObserver(this))
        getViewModel().stateData.observe(viewLifecycleOwner, StateObserver(this))
        getViewModel().triggerData.observe(viewLifecycleOwner, TriggerObserver(this))

        EventReporter.report(o00Oo.o0o00oO0(byteArrayOf(), 180))

        val adKey = StringCodec.decode(byteArrayOf(), 203)
        val adContainer: FrameLayout = requireBinding().adContainer
        AdHelper.showAd(adKey, adContainer, this, onStatusChanged = { status: AdStatus ->
            onAdStatus(status)
        })
    }

    fun findSelectedView(): View? {
        val selected = getViewModel().selectedItem()
        return if (selected != null && optionAdapter != null) {
            val holder = requireBinding().optionRecycler.findViewHolderForLayoutPosition(selected.position)
            (holder as? OptionAdapter.ViewHolder)?.contentView
        } else null
    }

    inner class PhraseClickListener() : OptionAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, item: WordItem?) {
            if (NetworkMonitor.isConnected) {
                removeOverlay()
                if (item == null) return

                EventReporter.report(o00Oo.o0o00oO0(byteArrayOf(), 138))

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

    override fun onClick(view: View?) {
        when {
            view == requireBinding().actionButton -> {
                val group = remainingChances
                if (group!! <= 0) {
                    getViewModel().refreshWithReward(requireActivity())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        removeOverlay()
    }

    override fun onResume() {
        super.onResume()
        ModelTracker.setCurrentModel(Model.PHRASE)
    }

    // Ad events are reported by the position of the status in AdStatus
    private fun onAdStatus(status: AdStatus) {
        when (status.ordinal) {
            3 -> {
                EventReporter.report(o00Oo.o0o00oO0(byteArrayOf(), 35))
            }

            4 -> {
                EventReporter.report(o00Oo.o0o00oO0(byteArrayOf(), 65))
            }
        }
    }

    fun removeOverlay() {
        val state = stateLazy.value
        overlayView?.apply { state.removeOverlayCache(this) }
        overlayView = null
    }

    fun getViewModel(): PhraseViewModel {
        return viewModelLazy.value
    }

}
