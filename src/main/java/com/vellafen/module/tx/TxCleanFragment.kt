/*
 * Builds a cleanup screen for one target app, chosen by an integer mode read from the fragment
 * arguments; only modes 2 and 4 get a scanner and an install check. initData assembles a header, a
 * sectioned list with three media categories and a row of up to three recommended scenes. It then
 * connects the view model's scan results and the scanner's page data to observers, and finally
 * checks whether the matching app is installed. If it is, the screen reports an event and hands
 * the scanner to ScanExecutor; otherwise the header switches to an empty state. CleanEvent posts
 * received over EventBus from initData until onDestroyView update the list by type.
 */
package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseBindingFragment
import app.clean.res.R
import app.clean.res.databinding.CleanupFragmentTencentCleanBinding
import app.clean.junk.header.JunkHeaderHolder
import app.clean.junk.header.JunkSectionView
import app.clean.junk.header.RecommendListFactory
import app.clean.junk.header.ToolbarBackListener
import app.clean.tx.ui.CleanResultObserver
import app.clean.tx.ui.ListResultHandler
import app.clean.tx.ui.ProgressObserver
import app.clean.tx.ui.ToggleEmptyViewAction
import app.clean.tx.ui.TxCleanStartAction
import app.clean.tx.ui.TypeNavigateLambda
import app.clean.tx.ui.UpdateSelectionAction
import app.cleanup.viewmodel.JunkViewModel
import app.framework.AppComponentHolder
import app.functional.MediaEntry
import app.junk.clean.DocumentDeleter
import app.junk.clean.ScanExecutor
import app.net.interceptor.ClientFactory
import app.scenes.guide.SceneLandingHelper
import app.storage5.EventReporter
import app.clean.tx.event.CleanEvent
import dialog.options.ElementDescriptor
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this path so ARouter can build the fragment from a route string.
 */
@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseBindingFragment() {
    /**
     * Assigned in initData; onEvent and presenterOf read it, so neither may run before initData.
     */
    lateinit var presenter: JunkSectionView
    lateinit var recommendHolder: RecommendListFactory
    /**
     * Falls back to 2 only when the fragment has no arguments at all. A bundle without the key
     * makes getInt return 0, which matches no branch below.
     */
    var mode: Int = 2
    lateinit var layoutHolder: JunkHeaderHolder
    var items: ArrayList<MediaEntry> = ArrayList()
    /**
     * Stays null for any mode other than 2 or 4. In that case no page-data observer is attached
     * and no scan can start.
     */
    var scanner: DocumentDeleter? = null

    /**
     * The cast only holds when mBinding was inflated from the layout returned by getLayoutId.
     */
    val binding
        get() = mBinding as CleanupFragmentTencentCleanBinding

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    override fun getViewModel(): JunkViewModel {
        val factory = JunkViewModel.Factory()
        // Scoped to this fragment's viewModelStore, so the same JunkViewModel instance is returned
        // for as long as that store lives.
        val vm = ViewModelProvider(viewModelStore, factory).get(JunkViewModel::class.java)
        return vm
    }

    override fun initData() {
        // As an example, arguments holding no entry for this key give mode 0. Then scanner stays
        // null, installed stays false, and the empty state is shown.
        mode = arguments?.getInt(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9)) ?: 2
        // EventBus throws if the same subscriber registers twice, so this guard lets initData run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        layoutHolder = JunkHeaderHolder(
            requireActivity(),
            mode,
            ToggleEmptyViewAction(this)
        )
        val uiInfo = TxUiHelper.getUiInfo(mode)
        layoutHolder.uiInfo = uiInfo

        // Clearing the container first keeps a repeated initData from stacking a second header.
        binding.scanContainer.removeAllViews()
        val layoutRoot = layoutHolder.rootView
        binding.scanContainer.addView(layoutRoot)

        presenter = JunkSectionView(
            requireActivity(),
            TxCleanStartAction(this),
            UpdateSelectionAction(this),
            TypeNavigateLambda(this)
        )
        binding.contentLayout.addView(presenter.rootView)
        // Three entries with ids 2, 3 and 4, paired with the image, video and document icons.
        presenter.setMenuItems(
            arrayListOf(
                ElementDescriptor(
                    2,
                    R.drawable.cleanup_icon_img,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 134),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 180)
                ),
                ElementDescriptor(
                    3,
                    R.drawable.cleanup_icon_video,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 79),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87)
                ),
                ElementDescriptor(
                    4,
                    R.drawable.cleanup_icon_document,
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 215),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 51)
                )
            )
        )
        presenter.titles = TxUiHelper.getUiInfo(mode)

        recommendHolder = RecommendListFactory(requireActivity())
        binding.recommendLayout.addView(recommendHolder.rootView)
        // Up to three scenes recommended by the current scene
        val scene = ScenesManager.getInstance().getSceneInstance(mode)
        val scenes = ArrayList<SceneLandingHelper>()
        if (scene != null) {
            // For example, if the first three ids include one with no scene instance, only two
            // recommendations are shown.
            for (id in scene.pickSceneIds().take(3)) {
                ScenesManager.getInstance().getSceneInstance(id)?.let { scenes.add(it) }
            }
        }
        recommendHolder.setData(requireContext(), scenes)

        (mModel as JunkViewModel).scanResults.observe(
            this,
            ProgressObserver<Any>(this)
        )
        val listener = ListResultHandler()
        // Both branches pass the same ListResultHandler; only the client factory method differs.
        when (mode) {
            2 -> scanner = ClientFactory.createCompactClient(ClientFactory, listener)
            4 -> scanner = ClientFactory.createPooledClient(ClientFactory, listener)
        }
        scanner?.pageDataState?.observe(
            this,
            CleanResultObserver(this)
        )

        // Runs last because it reads scanner and layoutHolder, which are set above.
        requestPermissions()
    }

    // Starts scanning when the target app is installed, otherwise shows the empty state
    private fun requestPermissions() {
        // Re-reads mode with its own key expression, and this value replaces the one set in
        // initData. The same 0-when-missing rule applies.
        mode = arguments?.getInt(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 147)) ?: 2

        val context = AppComponentHolder.baseAppComponent.context
        val list = ArrayList<PackageInfo>()
        val pm = context.packageManager
        // Keeps only non-null, non-system packages other than this app. A target app that carries
        // FLAG_SYSTEM therefore counts as not installed.
        for (info in pm.getInstalledPackages(0)) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && info.packageName != context.packageName
                    && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    list.add(info)
                }
            }
        }
        var installed = false
        // Each match sets the flag; the loop does not stop at the first match.
        when (mode) {
            2 -> for (info in list) {
                if (info.packageName.equals(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 83))) {
                    installed = true
                }
            }
            4 -> for (info in list) {
                if (info.packageName.equals(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 117))) {
                    installed = true
                }
            }
        }

        // When the app is installed but scanner is null, nothing happens here. No scan starts and
        // the empty state is not shown.
        if (installed) {
            scanner?.let {
                Log.d(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 183),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 143)
                )
                val type = when (mode) {
                    2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
                    4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
                    else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
                }
                // The same type value is passed to the factory call and put into params again
                // before the event is reported. Reporting happens before the scan is queued.
                val params = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0oOO(byteArrayOf(), 84, type)
                params.put(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 90), type)
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0o0(byteArrayOf(), 203, EventReporter, params)
                ScanExecutor.instance.execute(it)
            }
        } else layoutHolder.run {
            headerBinding.run {
                // The animation is stopped and rewound every time, but assets are loaded only when
                // none are set, so repeat calls reuse it. A repeatCount of -1 makes Lottie loop
                // indefinitely.
                lottieView.run {
                    cancelAnimation()
                    progress = 0f
                    if (animation == null) {
                        repeatCount = -1
                        repeatMode = LottieDrawable.RESTART
                        setImageAssetsFolder(uiInfo?.imageAssetsFolder)
                        setAnimation(uiInfo?.animationPath)
                    }
                }
                descText.text = uiInfo?.description
                // Hides the bottom view in the empty state.
                bottomView.visibility = View.GONE
                toolbarLayout.toolbar.run {
                    when (mode) {
                        2 -> title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 45)
                        4 -> title = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 95)
                        else -> {}
                    }
                    setNavigationOnClickListener(ToolbarBackListener(this))
                }
                // Swaps the result list for the recommendation row.
                binding.recommendLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                val event = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 165)
                // Uses the same per-mode type strings as the scan branch, so both outcomes are
                // reported under one type name.
                val typeName = when (mode) {
                    2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
                    4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
                    else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
                }
                EventReporter.instance.logEventWithValue(event, typeName)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initData, so no events reach the presenter once the view
        // is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, because the presenter updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CleanEvent) {
        presenter.setItemsForType(event.type, event.value)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * Gives outside code access to the presenter, subject to the same initialisation rule as
         * the field.
         */
        fun presenterOf(fragment: TxCleanFragment): JunkSectionView = fragment.presenter

        /**
         * Both calls run once, when the companion is first loaded, and their results are
         * discarded.
         */
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 220)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 53)
        }
    }
}
