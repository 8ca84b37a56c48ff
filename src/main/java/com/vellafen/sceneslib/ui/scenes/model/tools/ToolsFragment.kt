/*
 * Shows a two-column grid of tool entries published by a ToolsViewModel shared with the host
 * activity, and resets TorchController around the view's lifetime. initView sets up the toolbar,
 * the grid layout and the torch state. initObserver then attaches the adapter on the first
 * emission and replaces its items on every emission. Clicks on an entry go to a
 * FragmentClickListener built from this fragment and the adapter. When the view is destroyed or
 * the fragment stops, the torch is turned off and the whole grid is rebound.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base2.BaseBindingFragment
import com.app.base.util.ContextHolder
import com.app.cleanupx.R
import com.app.cleanupx.databinding.CleanupxFragmentToolsBinding
import app.scenes.tools.ui.FragmentClickListener
import app.scenes.tools.ui.ToolsViewModel
import app.scenes.tools.ui.ViewModelFactory
import app.tools.menu.adapter.ToolsMenuAdapter
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.model.ToolItemList
import app.camera.torch.TorchController
import app.core.base.util.log.DebugLog
import com.drakeet.multitype.MultiTypeAdapter
import oooooOo.ooOO00OO.o00Oo

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId() = R.layout.cleanupx_fragment_tools

    /**
     * Scoped to requireActivity(), so fragments of the same activity that use this provider get
     * the same ToolsViewModel instance.
     */
    override fun getViewModel() =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ToolsViewModel::class.java)

    override fun initData() {
        DebugLog.debug(o00Oo.o0o00oO0(byteArrayOf(), 157), o00Oo.o0o00oO0(byteArrayOf(), 135) + this)
    }

    override fun initObserver() {
        super.initObserver()
        DebugLog.debug(o00Oo.o0o00oO0(byteArrayOf(), 226), o00Oo.o0o00oO0(byteArrayOf(), 246) + this)
        // Bound to viewLifecycleOwner, so the observer ends with the view and is registered again
        // when the view is rebuilt.
        mModel.toolsState.observe(
            viewLifecycleOwner,
            Observer<ToolItemList> {
                checkRecycler()
                updateData(it)
            }
        )
    }

    /**
     * Sets the adapter only when none is attached, so repeated emissions keep the same adapter and
     * its registered types.
     */
    private fun checkRecycler() {
        if (mBinding.recyclerView.adapter == null) {
            mBinding.recyclerView.apply {
                adapter = adapterLazy
            }
        }
    }

    /**
     * A null items list leaves an empty grid rather than failing. With no diff computed, every
     * cell is rebound.
     */
    private fun updateData(it: ToolItemList) {
        val tools = ArrayList<ToolItem>()
        it.items?.let { items -> tools.addAll(items) }
        adapterLazy.items = tools
        adapterLazy.notifyDataSetChanged()
    }

    override fun initView() {
        DebugLog.debug(o00Oo.o0o00oO0(byteArrayOf(), 199), o00Oo.o0o00oO0(byteArrayOf(), 82) + this)

        TorchController.isTorchEnabled = false
        TorchController.cameraManager =
            ContextHolder.getContext().getSystemService(o00Oo.o0o00oO0(byteArrayOf(), 99)) as CameraManager
        TorchController.isTorchEnabled = false


        mBinding.includeToolbar.toolbarLayout.setBackgroundColor(Color.parseColor(o00Oo.o0o00oO0(byteArrayOf(), 177)))
        with(mBinding.includeToolbar.toolbar) {
            title = o00Oo.o0o00oO0(byteArrayOf(), 209)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        mBinding.recyclerView.apply {
            // Span count 2: for example, five tools fill three rows, and the last row has one
            // cell.
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)

        }
    }


    /**
     * Built on first access, from checkRecycler or the stop and destroy callbacks. One
     * ToolsMenuAdapter binds every ToolItem and sends its clicks to the FragmentClickListener.
     */
    val adapterLazy: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            val toolsMenuAdapter = ToolsMenuAdapter()
            FragmentClickListener(this@ToolsFragment, this)
                .also {
                    toolsMenuAdapter.itemClickListener = it
                }

            register(ToolItem::class.java, toolsMenuAdapter)
        }
    }

    /**
     * TorchController.turnOff runs both here and in onStop, so the torch is switched off on either
     * path.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnOff()
        adapterLazy.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        TorchController.turnOff()
        adapterLazy.notifyDataSetChanged()
    }
}
