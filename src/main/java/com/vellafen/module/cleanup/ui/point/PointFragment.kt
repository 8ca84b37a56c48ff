/*
 * A fragment, reachable through the ARouter path below, that lists menu items from PointViewModel.
 * initView sets the title, a vertical linear layout and a thin divider on the RecyclerView.
 * initData observes the view model's menuItems and then calls getMenuList. Each emitted list
 * replaces the adapter's data and updates the count label, and an empty list also sets the
 * empty-view text. One adapter per fragment is created lazily and reused; the binding is reached
 * by casting mBinding.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.module.cleanup.main.R
import app.module.cleanup.main.databinding.CleanupFragmentPointBinding
import app.cleanup.ui.item.CleanupPointAdapter
import app.cleanup.point.menu.PointItemClickListener
import app.cleanup.point.menu.PointViewModel
import app.scenes.model.ContentType
import app.util.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import app.recycler.adapter.DocumentAdapter as MultiTypeAdapter
import shared.text.TextDecoder

@Route(path = "/cl/fragment/point")
class PointFragment : BaseBindingFragment() {
    /**
     * Built on first use, so there is one adapter per fragment, with ContentType items drawn by
     * CleanupPointAdapter.
     */
    private val decorationLazy = lazy {
        MultiTypeAdapter().apply {
            register(
                ContentType::class, CleanupPointAdapter().apply {
                    // Item clicks are handed to a listener given this fragment.
                    itemClickListener = PointItemClickListener(this@PointFragment)
                }
            )
        }
    }

    override fun getLayoutId(): Int =
        R.layout.cleanup_fragment_point

    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(this).get(PointViewModel::class.java)

    override fun initData() {
        // mModel comes from getViewModel, so the cast to PointViewModel holds.
        mModel.let { model ->
            model as PointViewModel
            // Because the fragment is the lifecycle owner, updates arrive only while it is active
            // and stop when it is destroyed.
            model.menuItems.observe(this, object : Observer<List<Any>> {
                override fun onChanged(items: List<Any>) {
                    // The same lazy adapter is set again on each update, then fully refreshed with
                    // the new list.
                    pointBinding.recyclerView.adapter = decoration
                    decoration.setData(items)
                    decoration.notifyDataSetChanged()
                    // For example, a list of 3 items shows "3", and an empty list shows "0" plus
                    // the empty text.
                    pointBinding.countView.text = "${items.size}"
                    // The empty text is not cleared when a later list has items.
                    if (items.isEmpty()) {
                        pointBinding.emptyView.text = TextDecoder.decode(byteArrayOf(), 91)
                    }
                }

            })
            // This is called after observe so the observer is already registered when the load
            // posts its result.
            model.getMenuList()
        }
    }

    override fun initView() {
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 165))

        pointBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Vertical dividers are drawn between rows using the drawable below.
        pointBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(pointBinding.recyclerView.context,
                DividerItemDecoration.VERTICAL).apply {
                setDrawable(pointDivider)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_VALUE : Int = 0

        /**
         * A member extension so the companion can reach this instance's lazy adapter.
         */
        private val PointFragment.decoration: MultiTypeAdapter
            get() {
                return decorationLazy.value
            }

        /**
         * Each read creates a new drawable.
         */
        private val pointDivider: Drawable
            get() {
                return GradientDrawable().apply {
                    // The 1 by 1 size gives the divider a one-pixel thickness.
                    setSize(1, 1)
                    // The literal is larger than Int.MAX_VALUE, so it is a Long; toInt keeps the
                    // ARGB bits for an opaque grey.
                    setColor(0xFFC8C8C8.toInt())
                }
            }

        /**
         * This throws ClassCastException if mBinding is not this layout's binding.
         */
        private val PointFragment.pointBinding: CleanupFragmentPointBinding
            get() {
                return mBinding as CleanupFragmentPointBinding
            }
    }
}
