/*
 * Drives the home screen's header card. It builds a document deleter with one file scanner and
 * starts a scan if a permission check passes. It then switches the header between an idle look and
 * a result look that shows the size found. The deleter's pageDataState is observed with this
 * fragment as owner. The companion's showScanResult turns a ScanResult into views, and
 * actionState, which the shared clickListener reads at tap time, decides whether a tap stops a
 * task, cleans or asks for permission. The overlay in viewModelLazy and the view it last showed,
 * headerView, are removed before a new one is shown.
 */
package app.home.listener

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.framework.AppComponentHolder
import app.base.lib.common.core.transfer.DataTransfer
import app.base.format.SizeFormatter
import app.ui.base2.BaseBindingFragment
import app.gallery.base.AppContext
import app.core.cleanup.main.R
import app.core.cleanup.main.databinding.HomeHeaderBinding
import app.permission.PermissionRequester
import app.guide.overlay2.LottieOverlay
import app.core.junk.model.JunkGroup
import app.core.junk.model.JunkItem
import app.core.junk.model.OnlineConfig
import app.core.junk.model.ScanResult
import app.junk.clean.DocumentDeleter
import app.core.junk.scan.executor.ScanExecutor
import app.core.junk.scan.scanner.file.FileScanner
import app.clicks.RouterHelper
import app.clicks.setOnDebouncedClick
import app.clicks.setOnDebouncedClick
import com.app.cleanup.module.home.HomeViewModel
import app.proxy.cache.EventDispatcher

class HomeHeaderFragment : BaseBindingFragment() {

    // The tree's base keeps an untyped binding; the header's views are this page's binding.
    val binding: HomeHeaderBinding get() = mBinding as HomeHeaderBinding

    /**
     * Read on each bottom-button or clean tap; when it or its result is null, the bottom button
     * hands on an empty list and the clean path stops early because the total is 0.
     */
    var onlineConfig: OnlineConfig? = null
    /**
     * Created in initData and handed to ScanExecutor to start a scan; its key also finds the
     * running task in the executor's task map when a stop is asked for.
     */
    var deleter: DocumentDeleter? = null
    /**
     * Starts as NO_ACTION, so before any result a tap on the title or the more button goes to the
     * permission-and-scan branch.
     */
    var actionState = NO_ACTION
    /**
     * Created on first use and then reused, so removeFromParent and showOver always work on the
     * same overlay object.
     */
    private val viewModelLazy by lazy { (LottieOverlay()) }
    /**
     * The view last returned by showOver; set back to null by showIdleState after removal.
     */
    var headerView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_home_header
    }

    override fun getViewModel(): HomeViewModel {
        val model = this.run {
            // Scoped to the activity, so every fragment of that activity asking with this class
            // gets the same HomeViewModel instance.
            ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(HomeViewModel::class.java)
        }
        return model
    }

    override fun initData() {
        val scanners = ArrayList<FileScanner>()
        scanners.add(FileScanner())

        val builder = DocumentDeleter.Builder()
        builder.setMode(1)
        builder.setScanners(scanners)
        builder.filter = null

        val build = DocumentDeleter(builder)
        deleter = build
        // The observer is bound to this fragment's lifecycle rather than living on after it.
        build.pageDataState.observe(this, ValueObserver(this))

        EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 170))
        // Posted to closeView, so the check runs in a later main-thread pass instead of inside
        // initData.
        binding.closeView.post {
            val activity = requireActivity()

            // 权限检查
            if (ContextCompat.checkSelfPermission(
                    activity,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 59)
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With permission granted the scan starts at once; otherwise the idle layout and
                // this title stay until the user taps the title or the more button.
                deleter?.let { ScanExecutor.instance.execute(it) }
            } else {
                showIdleState()
                binding.titleView.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 206)
            }
        }
    }

    override fun initView() {
        val toolbar = binding.toolbarHolder.toolbar
        // onCreateRootView sets these same toolbar fields with another colour string, so whichever
        // of the two runs last sets the colour.
        toolbar.navigationIcon = null
        toolbar.title = AppContext.getContext().getText(R.string.app_name)
        toolbar.setTitleTextColor(Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 23)))

        binding.closeView.setOnDebouncedClick {
            EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 79))
            RouterHelper.navigateTo(
                requireContext(),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 38)
            )
        }

        // Its click handler only fires once something makes the view visible again.
        binding.closeView.visibility = View.GONE

        binding.bottomView.setOnDebouncedClick {
            // A fresh list is filled from the groups, so the receiver gets a list even when
            // onlineConfig, its result or the groups are null.
            val groups = ArrayList<JunkGroup>()
            val result = onlineConfig?.result
            val resultGroups = result?.groups
            if (resultGroups != null) {
                for (group in resultGroups) {
                    groups.add(group)
                }
            }
            val context = requireContext()
            DataTransfer.instance.put(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 228), groups)
            RouterHelper.navigateTo(context, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114))
        }

        // Both views share one listener, whose branch is picked by actionState at the moment of
        // the tap.
        binding.moreView.setOnDebouncedClick(clickListener)
        binding.titleView.setOnDebouncedClick(clickListener)
    }

    val clickListener = View.OnClickListener { view ->
        when (actionState) {
            ALIAS_HIGH -> {
                val task = deleter
                if (task != null) {
                    // Stopping works by clearing the running flag of the task stored under the
                    // deleter's key; with no task in the map nothing happens.
                    val runningTask = ScanExecutor.instance.getTaskMap()[task.key]
                    runningTask?.running?.set(false)
                }
            }

            ALIAS_MEDIUM -> {
                if (view == binding.titleView) {
                    EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 18))
                } else if (view == binding.emptyContainer) {
                    EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 201))
                }
                val items = ArrayList<JunkItem>()
                // Sums group.size over all groups, e.g. groups of 300 and 700 give 1000; a group
                // with null items still adds its size but adds no items.
                var totalSize = 0L
                val groups = onlineConfig?.result?.groups
                if (groups != null) {
                    for (group in groups) {
                        totalSize += group.size
                        val groupItems = group.items
                        if (groupItems != null) {
                            items.addAll(groupItems)
                        }
                    }
                }
                // Nothing to clean: no data is handed on and no scene starts.
                if (totalSize <= 0L) {
                    return@OnClickListener
                }
                val context = requireContext()
                DataTransfer.instance.put(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 253), items)
                // The items are put in DataTransfer before the scene starts, so they are in place
                // for whatever the scene reads.
                ScenesManager.instance.startScene(context, 10)
            }

            else -> {
                if (view == binding.titleView) {
                    EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 184))
                } else if (view == binding.emptyContainer) {
                    EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 81))
                }
                val activity = requireActivity()
                // The scan starts only on a grant; a refusal leaves the page as it is.
                PermissionRequester.requestPermission(activity) { granted ->
                    if (granted) {
                        deleter?.let { ScanExecutor.instance.execute(it) }
                    }
                }
            }
        }
    }

    /**
     * Shows the content container, hides the result container, resets the bottom text and removes
     * any overlay, then clears headerView so a later removal meets no stale view.
     */
    fun showIdleState() {
        binding.contentContainer.visibility = View.VISIBLE
        binding.emptyContainer.visibility = View.GONE
        binding.bottomView.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 184)
        viewModelLazy.removeFromParent(headerView)
        headerView = null
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = super.onCreateRootView(inflater, container)
        binding.toolbarHolder.backView.setBackgroundResource(android.R.color.transparent)

        binding.toolbarHolder.toolbar.let {
            it.navigationIcon = null
            it.title = AppContext.getContext().getText(R.string.app_name)
            it.setTitleTextColor(Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 52)))
        }

        binding.logoView.setOnDebouncedClick {
            // The same type string feeds the params builder and is also put into params under its
            // own key before the event goes through EventDispatcher.
            val type = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 15)
            val params = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0oOO(byteArrayOf(), 123, type)
            params.put(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 8), type)
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0ooo0(byteArrayOf(), 106, EventDispatcher, params)
            val requireContext = requireContext()
            RouterHelper.navigateWithTarget(
                requireContext,
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 29),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 40)
            )
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loading animation when the view is torn down.
        binding.loadingAnimation.clearAnimation()
    }

    companion object {
        // States that decide what a click on the title or the more button does
        const val ALIAS_HIGH: Int = 101
        const val ALIAS_MEDIUM: Int = 102
        const val NO_ACTION: Int = -1

        @JvmStatic
        fun showScanResult(fragment: HomeHeaderFragment, result: ScanResult?) {
            // A null result and a total of 0 are treated alike: both go to NO_ACTION and the idle
            // layout.
            val totalSize = result?.totalSize ?: 0L
            if (totalSize == 0L) {
                fragment.actionState = NO_ACTION
                fragment.showIdleState()
            } else {
                val binding = fragment.binding
                // INVISIBLE keeps the content container's space in the layout, unlike the GONE
                // used for the result container in showIdleState.
                binding.contentContainer.visibility = View.INVISIBLE
                binding.emptyContainer.visibility = View.VISIBLE
                binding.titleView.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 16)
                binding.bottomView.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 69)
                // The size is split into a number and a unit shown in two views.
                binding.sizeView.text = SizeFormatter.getSizeValue(totalSize)
                binding.unitView.text = SizeFormatter.getSizeUnit(totalSize)
                val color = Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 253))
                val titleView = fragment.binding.titleView
                titleView.setTextColor(color)
                // Waits until the title has been laid out, or runs at once if it already has, so
                // the anchor has its position when the overlay is placed.
                fragment.binding.titleView.doOnLayout {
                    // The previous overlay is removed first, so repeated results never stack
                    // overlays.
                    fragment.viewModelLazy.removeFromParent(fragment.headerView)
                    val overlay = fragment.viewModelLazy
                    val rootLayout = fragment.binding.rootLayout
                    val anchor = fragment.binding.titleView
                    // dp to px: -30dp horizontally, 10dp vertically
                    val resources = AppComponentHolder.baseAppComponent.context.resources
                    // Adding 0.5 before toInt rounds to the nearest pixel for positive values,
                    // e.g. density 2.0 gives 20.5 to 20 vertically, while toInt cuts toward zero,
                    // so -59.5 becomes -59 horizontally.
                    val offsetX = (o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0Oo00(
                        byteArrayOf(),
                        201, resources
                    ).density * -30.0f + 0.5f).toInt()
                    val resources1 = AppComponentHolder.baseAppComponent.context.resources
                    // showOver returns the view it added, kept in headerView so the next result or
                    // idle switch can remove it.
                    fragment.headerView = overlay.showOver(
                        rootLayout, anchor, offsetX,
                        (o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOO0Oo00(
                            byteArrayOf(),
                            201, resources1
                        ).density * 10.0f + 0.5f).toInt(), 100.0f
                    )
                }
            }
        }
    }
}
