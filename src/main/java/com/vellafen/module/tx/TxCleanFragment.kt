package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.clean.base.mvvm.ui.BaseFragment
import app.clean.res.R
import app.clean.res.databinding.CleanupFragmentTencentCleanBinding
import app.clean.scan.file.FileScanner
import app.clean.scan.file.factory.ScannerFactory
import app.clean.scan.file.manager.ScanManager
import app.clean.scan.model.ScanItem
import app.clean.scenes.data.entity.SceneInfo
import app.clean.tx.ui.CleanResultObserver
import app.clean.tx.callback.ScanHolderCallback
import app.clean.tx.callback.ScanListener
import app.clean.tx.callback.ScanStateObserver
import app.clean.tx.callback.TabCleanCallback
import app.clean.tx.callback.TabCloseCallback
import app.clean.tx.callback.TabSelectedCallback
import app.clean.tx.entity.TxTabItem
import app.clean.tx.event.CleanEvent
import app.clean.tx.holder.BackClickListener
import app.clean.tx.holder.RecommendHolder
import app.clean.tx.holder.TxScanHolder
import app.clean.tx.holder.TxTabPresenter
import app.clean.tx.report.TxStatistics
import app.clean.tx.viewmodel.TxCleanViewModel
import app.core.di.base.application.holder.ComponentHolder
import app.stat.event.report.EventReporter
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.common.core.collection.ListUtils

@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseFragment<CleanupFragmentTencentCleanBinding, TxCleanViewModel>() {
    private lateinit var presenter: TxTabPresenter
    private lateinit var recommendHolder: RecommendHolder
    private var mode: Int = 2
    private lateinit var layoutHolder: TxScanHolder
    private var items: ArrayList<ScanItem> = ArrayList()
    private var scanner: FileScanner? = null

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    override fun getViewModel(): TxCleanViewModel {
        val factory = TxCleanViewModel.Factory()
        val vm = ViewModelProvider(viewModelStore, factory).get(TxCleanViewModel::class.java)
        return vm
    }

    override fun initData() {
        mode = arguments?.getInt(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9)) ?: 2
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        layoutHolder = TxScanHolder(
            requireActivity(),
            mode,
            ScanHolderCallback(this)
        )
        val uiInfo = TxUiHelper.getUiInfo(mode)
        layoutHolder.uiInfo = uiInfo

        mBinding.scanContainer.removeAllViews()
        val layoutRoot = layoutHolder.rootView
        mBinding.scanContainer.addView(layoutRoot)

        presenter = TxTabPresenter(
            requireActivity(),
            TabSelectedCallback(this),
            TabCleanCallback(this),
            TabCloseCallback(this)
        )
        presenter.type = mode
        mBinding.contentLayout.addView(presenter.rootView)
        presenter.adapter.setData(
            arrayListOf(
                TxTabItem(
                    2,
                    R.drawable.cleanup_icon_img,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 134),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 180)
                ),
                TxTabItem(
                    3,
                    R.drawable.cleanup_icon_video,
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 79),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87)
                ),
                TxTabItem(
                    4,
                    R.drawable.cleanup_icon_document,
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 215),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 51)
                )
            )
        )
        presenter.uiInfo = TxUiHelper.getUiInfo(mode)

        recommendHolder = RecommendHolder(requireActivity())
        mBinding.recommendLayout.addView(recommendHolder.rootView)
        // Up to three scenes recommended by the current scene
        val scene = ScenesManager.getInstance().getScene(mode)
        val scenes = ArrayList<SceneInfo>()
        if (scene != null) {
            for (id in ListUtils.parseIds(scene.recommendIds).take(3)) {
                ScenesManager.getInstance().getScene(id)?.let { scenes.add(it) }
            }
        }
        recommendHolder.setData(recommendHolder.recommendType, scenes)

        mModel.resultData.observe(
            this,
            CleanResultObserver(this)
        )
        val listener = ScanListener()
        when (mode) {
            2 -> scanner = ScannerFactory.createDefaultScanner(listener)
            4 -> scanner = ScannerFactory.createSecondaryScanner(listener)
        }
        scanner?.stateData?.observe(
            this,
            ScanStateObserver(this)
        )

        requestPermissions()
    }

    // Starts scanning when the target app is installed, otherwise shows the empty state
    private fun requestPermissions() {
        mode = arguments?.getInt(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 147)) ?: 2

        val context = ComponentHolder.baseAppComponent.getContext()
        val list = ArrayList<PackageInfo>()
        val pm = context.packageManager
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

        if (installed) {
            scanner?.let {
                Log.d(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 183),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 143)
                )
                val type = when (it.type) {
                    2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
                    4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
                    else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
                }
                val params = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0oOO(byteArrayOf(), 84, type)
                params.put(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 90), type)
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0o0(byteArrayOf(), 203, EventReporter, params)
                ScanManager.getInstance().startScan(it)
            }
        } else layoutHolder.run {
            binding.run {
                animationView.run {
                    oO0Ooo()
                    progress = 0f
                    if (animation == null) {
                        repeatCount = -1
                        repeatMode = LottieDrawable.RESTART
                        setImageAssetsFolder(uiInfo?.imageAssetsFolder)
                        setAnimation(uiInfo?.animationPath)
                    }
                }
                descText.text = uiInfo?.description
                bottomView.visibility = View.GONE
                toolbarLayout.toolbar.run {
                    when (type) {
                        2 -> title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 45)
                        4 -> title = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 95)
                        else -> {}
                    }
                    setNavigationOnClickListener(BackClickListener(this))
                }
                mBinding.recommendLayout.visibility = View.VISIBLE
                mBinding.contentLayout.visibility = View.GONE
                val event = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 165)
                val typeName = when (mode) {
                    2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
                    4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
                    else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
                }
                TxStatistics.onEvent(event, typeName)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CleanEvent) {
        presenter.updateTab(event.type, event.value)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 220)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 53)
        }
    }
}
