/*
 * Shows a two-column grid of tool entries in a fragment reachable through an ARouter path, fed by
 * a ToolsViewModel shared with the host activity. initView sets up the toolbar, the grid layout
 * and the camera manager. initObserver then pushes each new ToolItemList into a DocumentAdapter
 * that hands ToolItem rows to a ToolsMenuAdapter. Stopping the fragment or destroying its view
 * calls turnOff and redraws the list.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.baseAppComponent
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.cleanup.tools.R
import app.cleanup.tools.databinding.CleanupxFragmentToolsBinding
import app.scenes.tools.ui.ToolsTabClickListener
import app.scenes.tools.ui.ToolsViewModel
import app.scenes.tools.ui.ViewModelFactory
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.model.ToolItemList
import app.tools.menu.adapter.ToolsMenuAdapter
import app.camera.torch.*
import app.recycler.adapter.DocumentAdapter
import app.core.base.util.log.DebugLog
import app.strings.calls.core.DecodedCalls
import app.strings.codec.core.impl.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import util.common.base.lazy.Closeables
import support.text.TextDecoder

@Route(path = "/cleanupx/fragment/tab_home")
class ToolsTabFragment : BaseBindingFragment() {

    override fun getLayoutId(): Int =
        R.layout.cleanupx_fragment_tools

    /**
     * The ViewModel is scoped to requireActivity(), so fragments in the same activity share one
     * ToolsViewModel, and calling this before the fragment is attached throws.
     */
    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(requireActivity(),
            ViewModelFactory())[ToolsViewModel::class.java]

    override fun initData() {
        DebugLog.debug(TextDecoder.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 132) + this)
    }

    override fun initObserver() {
        super.initObserver()
        DebugLog.debug(TextDecoder.decode(byteArrayOf(), 196), TextDecoder.decode(byteArrayOf(), 168) + this)
        (mModel as ToolsViewModel).run {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // updates never reach a binding that is gone.
            toolsState.observe(viewLifecycleOwner, object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    // The cast throws if the state holds null or anything other than a
                    // ToolItemList.
                    val toolItemList = t as ToolItemList
                    if (DecodedCalls.call(byteArrayOf(), 196, (mBinding as CleanupxFragmentToolsBinding).toolsRecycler) == null) {
                        (mBinding as CleanupxFragmentToolsBinding).toolsRecycler.adapter = adapter
                    }
                    // A fresh list is built on every change, so when items is null an empty list
                    // is passed and earlier rows are not kept.
                    val datas: MutableList<ToolItem?> = ArrayList<ToolItem?>()
                    toolItemList.items?.let {
                        datas.addAll(it)
                    }
                    adapter.setItems(datas)
                    // Every cell is rebound, since no diff is computed.
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * The delegate's block builds one DocumentAdapter that sends ToolItem entries to a
     * ToolsMenuAdapter, whose clicks go to ToolsTabClickListener with this fragment and the
     * adapter.
     */
    val adapter: DocumentAdapter by Closeables.lazy {
        DocumentAdapter().apply {
            val menu = ToolsMenuAdapter()
            menu.itemClickListener = ToolsTabClickListener(this@ToolsTabFragment, this)
            register(ToolItem::class.java, menu)
        }
    }

    override fun initView() {
        DebugLog.debug(TextDecoder.decode(byteArrayOf(), 84), TextDecoder.decode(byteArrayOf(), 249) + this)
        torchEnabled = false
        // The manager comes from the application context, not from this fragment's activity.
        cameraManager =
            baseAppComponent.context().getSystemService(TextDecoder.decode(byteArrayOf(), 99)) as CameraManager
        torchEnabled = false

        (mBinding as CleanupxFragmentToolsBinding).toolbarLayout.toolbarContainer
            .setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 119)))
        (mBinding as CleanupxFragmentToolsBinding).toolbarLayout.toolbar.apply {
            title = TextDecoder.decode(byteArrayOf(), 144)
            setNavigationOnClickListener { activity?.onBackPressed() }
            navigationIcon = null
        }
        (mBinding as CleanupxFragmentToolsBinding).toolsRecycler.layoutManager = GridLayoutManager(context, 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * turnOff also runs here, so leaving the screen while the view still exists ends the torch
     * state too.
     */
    override fun onStop() {
        super.onStop()
        turnOff()
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val defaultIndex: Int = 0

        init {
            StringDecoder.decode(byteArrayOf(), 134)
        }
    }

}
