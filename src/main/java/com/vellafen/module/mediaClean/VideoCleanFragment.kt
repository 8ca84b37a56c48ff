/*
 * Hosts a two-page video cleanup screen: a view pager of two MediaCleanFragment pages fed from
 * TabDialogHelper's size lists, under a tab layout whose tabs get custom dropdown views. The
 * SortViewModel is scoped to the activity, and initData observes the selection repository's live
 * items and the model's group events. Both buttons act on the repository's current selection. The
 * clean button opens a dialog whose confirm path starts a VideoCleanTask. The scan button runs a
 * three-step StepRunner chain that indexes each selected video on IO, updates the loading text,
 * then hides the loading view. Each path logs analytics keyed by the model's sort mode.
 */
package com.vellafen.module.mediaClean

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.foundation.android.base.common.helper.StepRunner
import app.storage.util.AppHolder as ContextProvider
import app.storage.util.FragmentLogTag
import logging.log
import app.ui.base2.BaseBindingFragment
import app.selection.SelectionRepository
import app.ui.util.TabDialogHelper
import app.gallery.remove.GalleryRemover
import app.analytics.EventLogger
import app.cleanup.sort.ButtonStateObserver
import app.cleanup.sort.ClearVideosAction
import app.cleanup.sort.MediaCleanFragment
import app.cleanup.sort.TabSelectionHandler
import app.cleanup.sort.VideoCleanDeleteLambda
import app.cleanup.sort.VideoCleanEnableLambda
import app.cleanup.sort.VideoCleanLambda
import app.cleanup.sort.VideoCleanObserver
import app.cleanup.sort.VideoCleanTask
import app.clean.media.ui.VideoPageChangeListener
import app.cleanup.viewmodel.SortViewModel
import app.cleanup.popup.TabDropdownView
import app.cleanup.popup.TabFragmentAdapter
import app.clean.module.R
import app.clean.module.databinding.CleanupFragmentVideoCleanBinding
import app.media.images.MediaIndexer
import app.text.codec.core.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import support.strings.StringDecoderAlias
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseBindingFragment() {
    /**
     * The cast throws ClassCastException if mBinding holds any other binding type.
     */
    private val binding: CleanupFragmentVideoCleanBinding
        get() = mBinding as CleanupFragmentVideoCleanBinding

    /**
     * Casts mModel; getViewModel below builds the SortViewModel type this cast expects.
     */
    private val model: SortViewModel
        get() = mModel as SortViewModel

    /**
     * Supplies the two size lists for the pages, the tab views and the clean dialog, one helper
     * per fragment instance.
     */
    private var cleanHelper: TabDialogHelper = TabDialogHelper()
    var loadingDialog: GalleryRemover? = null
    var resultCallback: (() -> Unit)? = null

    /**
     * These accessors expose the private model and binding outside the class; requireViewModel and
     * accessModel return the same value.
     */
    companion object {
        /**
         * Page the pager opens on at the end of initView; 0 is the first page.
         */
        const val initialTabIndex: Int = 0

        fun requireViewModel(fragment: VideoCleanFragment): SortViewModel = fragment.model

        fun accessModel(fragment: VideoCleanFragment): SortViewModel = fragment.model

        fun accessBinding(fragment: VideoCleanFragment): CleanupFragmentVideoCleanBinding = fragment.binding
    }
    /**
     * Holds the last VideoCleanTask started from the clean dialog's confirm path and stays null
     * until then.
     */
    var cleanRunnable: Runnable? = null

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_video_clean
    /**
     * Custom tab views in page order, so the view at index i goes to tab i.
     */
    var tabItems: MutableList<TabDropdownView> = arrayListOf()

    /**
     * Passing requireActivity() as owner gives fragments of the same activity one shared
     * SortViewModel; it throws if the fragment is not attached.
     */
    override fun getViewModel(): SortViewModel {
        return ViewModelProvider(requireActivity(), SortViewModel.Factory())[SortViewModel::class.java]
    }

    /**
     * Both observers use this fragment as lifecycle owner, so LiveData stops delivering to them
     * once it is destroyed.
     */
    override fun initData() {
        SelectionRepository.instance.liveItems.observe(this, ButtonStateObserver<Any>(this))
        model.groupEvents.observe(this, VideoCleanObserver<Any>(this))
    }


    override fun initView() {
        // Page order fixes tab order: page 0 gets smallSizes with the flag true, page 1 gets
        // largeSizes with false.
        val fragmentList = ArrayList<Fragment>().apply {

            add(MediaCleanFragment.newInstance(cleanHelper.smallSizes, true, StringDecoderAlias.decode(byteArrayOf(), 130)))
            add(MediaCleanFragment.newInstance(cleanHelper.largeSizes, false, StringDecoderAlias.decode(byteArrayOf(), 152)))
        }
        binding.viewPager.apply {
            // childFragmentManager nests the pages inside this fragment rather than the activity.
            adapter = TabFragmentAdapter(fragmentList, childFragmentManager)
            addOnPageChangeListener(VideoPageChangeListener(this@VideoCleanFragment))
        }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionHandler())
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be attached
        // after this call, as the loop below does.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Falls back to 0 when no adapter is set, which makes the loop below do nothing.
        val tabCount = binding.viewPager.adapter?.count ?: 0


        tabItems.add(
            cleanHelper.buildTabView(
                StringDecoderAlias.decode(byteArrayOf(), 65),
                cleanHelper.createPrimaryTabItems(VideoCleanLambda(this@VideoCleanFragment), ClearVideosAction(this@VideoCleanFragment))
            )
        )

        tabItems.add(
            cleanHelper.buildTabView(
                StringDecoderAlias.decode(byteArrayOf(), 222),
                cleanHelper.createDefaultTabItems(VideoCleanEnableLambda(this@VideoCleanFragment), VideoCleanDeleteLambda(this@VideoCleanFragment))
            )

        )
        // Needs tabItems to hold at least tabCount views; with two pages and two views built
        // above, each index matches, and a null tab is skipped.
        for (i in 0 until tabCount) {

            binding.tabLayout.getTabAt(i)?.apply {
                customView = tabItems[i]
            }
        }

        // A limit of 2 keeps both pages alive while switching between them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = initialTabIndex

        binding.cleanButton.setOnClickListener {

            val selected = SelectionRepository.instance.selectedItems
            // With an empty selection the click does nothing: no log, no dialog.
            if (selected.isEmpty()) return@setOnClickListener
            val sortMode = model.sortMode
            FragmentLogTag.log(selected.size.toString(), StringDecoder.decode(byteArrayOf(), 161))
            val action = StringDecoderAlias.decode(byteArrayOf(), 168)
            // Sort modes 2 and 4 map to their own labels and any other value falls to the default
            // label, so mode 3 logs the same label as mode 0.
            EventLogger.logSelect(action, when (sortMode) {
                2 -> StringDecoderAlias.decode(byteArrayOf(), 197)
                4 -> StringDecoder.decode(byteArrayOf(), 196)
                else -> StringDecoder.decode(byteArrayOf(), 118)
            })
            // Besides the selection and a label, the dialog gets a confirm and a cancel lambda;
            // each rereads the sort mode when it runs rather than reusing the value read at click
            // time.
            cleanHelper.showTabDialog(requireActivity(), selected, {
                val mode = model.sortMode
                EventLogger.logSelect(StringDecoder.decode(byteArrayOf(), 164), when (mode) {
                    2 -> StringDecoderAlias.decode(byteArrayOf(), 197)
                    4 -> StringDecoder.decode(byteArrayOf(), 196)
                    else -> StringDecoder.decode(byteArrayOf(), 118)
                })
                showLoading(StringDecoder.decode(byteArrayOf(), 245))
                setCanceledOnTouchOutside(false)
                // The task is stored in cleanRunnable before run() is called directly on the
                // current thread.
                val task = VideoCleanTask(this@VideoCleanFragment)
                cleanRunnable = task
                task.run()
            }, {
                val mode = model.sortMode
                EventLogger.logSelect(StringDecoder.decode(byteArrayOf(), 175), when (mode) {
                    2 -> StringDecoderAlias.decode(byteArrayOf(), 197)
                    4 -> StringDecoder.decode(byteArrayOf(), 196)
                    else -> StringDecoder.decode(byteArrayOf(), 118)
                })
            }, StringDecoderAlias.decode(byteArrayOf(), 162))

        }
        binding.scanButton.setOnClickListener {
            val selected = SelectionRepository.instance.selectedItems
            if (selected.isEmpty()) return@setOnClickListener
            val sortMode = model.sortMode
            FragmentLogTag.log(selected.size.toString(), StringDecoder.decode(byteArrayOf(), 242))
            EventLogger.logSelect(StringDecoder.decode(byteArrayOf(), 137), when (sortMode) {
                2 -> StringDecoderAlias.decode(byteArrayOf(-108, -59), 197)
                4 -> StringDecoder.decode(byteArrayOf(), 196)
                else -> StringDecoder.decode(byteArrayOf(), 118)
            })
            showLoading(StringDecoder.decode(byteArrayOf(), 87))
            setCanceledOnTouchOutside(false)
            // Steps run one after another; each finishes once its continuation is resumed
            val runner = StepRunner(null)
            runner.addStep(object : StepRunner.Step() {
                // Each step suspends until its wrapped continuation is resumed, and none of these
                // steps resumes with false.
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = StepRunner.StepContinuation(continuation)
                    // Each selected video goes to a fresh MediaIndexer in list order, then the
                    // step waits 2000 ms, so the next step starts at least two seconds after the
                    // last insert.
                    scope.launch(Dispatchers.IO) {
                        for (item in selected) {
                            MediaIndexer().insertVideo(ContextProvider.getContext(), item.path!!)
                        }
                        delay(2000)
                        stepContinuation.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = StepRunner.StepContinuation(continuation)
                    // Runs on the scope's own dispatcher, switches to Main only for the text
                    // update, then waits 1000 ms before the final step.
                    scope.launch {
                        withContext(Dispatchers.Main) {
                            showLoading(StringDecoder.decode(byteArrayOf(), 107))
                        }
                        delay(1000)
                        stepContinuation.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = StepRunner.StepContinuation(continuation)
                    // Hides the loading view and resumes at once, ending the chain.
                    hideLoading()
                    stepContinuation.resume(true)
                }
            })
            // runner.run() suspends, so it is launched in scope and the click listener returns
            // immediately.
            scope.launch {
                runner.run()
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
