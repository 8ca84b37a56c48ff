/*
 * Shows the cleanup module's home screen as five RecyclerViews, all filled from one HomeData value
 * that an activity-scoped HomeViewModel publishes. initView gives each list its layout manager.
 * The observer set up in initObserver refills every list each time homeData emits: the first three
 * mainList entries go to the top grid and the rest to the more grid, extraList goes to the extra
 * grid (hidden when empty), toolList to the tools grid, and infoList plus a footer count to the
 * vertical list. The five adapters are created lazily and are shared by the observer and by the
 * more grid's span lookup, which reads moreAdapter.items by position.
 */
package com.vellafen.vest.blue33Cleanup.ui

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import com.app.cleanup.module.R
import com.app.cleanup.module.databinding.CleanupFragmentHomeBinding
import app.home.listener.HomeBannerClickListener as ExtraItemClickListener
import app.home.listener.HomeHeaderFragment as HomeChildFragment
import com.app.cleanup.module.home.HomeViewModel
import app.home.listener.HomeViewModelFactory
import app.home.listener.SceneInitializer
import app.feature.base.core.host.SceneHost
import app.home.listener.HomeCardClickListener as ListItemClickListener
import app.home.listener.HomeCardClickListener as MoreItemClickListener
import app.home.listener.HomeToolClickListener as ToolItemClickListener
import app.home.listener.HomeBannerClickListener as TopItemClickListener
import com.app.cleanup.module.home.binder.ExtraItemBinder
import com.app.cleanup.module.home.binder.MoreItemBinder
import com.app.cleanup.module.home.binder.ToolItemBinder
import com.app.cleanup.module.home.binder.TopItemBinder
import app.ui.base2.BaseBindingFragment as BaseMvvmFragment
import app.ui.base2.BaseViewModel2 as BaseViewModel
import app.util2.LogUtil
import com.app.core.support.model.HomeData
import app.scenes.model.UpdateInfo as ScenesEntity
import app.scenes.model.UpdateInfo as ScenesInfoEntity
import app.scenes.guide.SceneLandingHelper as Scenes
import com.app.scenes.ui.binder.CountFooterBinder
import com.app.scenes.ui.binder.ScenesInfoBinder
import app.scenes.tools.ui.ToolsViewModel as MainViewModel
import app.scenes.tools.ui.ViewModelFactory as MainViewModelFactory
import app.feature.core.fragment.FragmentHelper

import com.guard.invoke.core.Invoker
import com.guard.text.codec.core.TextDecoder
import support.strings.StringDecoder

/**
 * Registered with ARouter under this path, so the fragment can be obtained through a path lookup.
 * The class is open so a subclass can replace addChildFragment.
 */
@Route(path = "/v_cl/fragment/home")
open class HomeFragment : BaseMvvmFragment(), SceneHost {

    /**
     * Scoped to the host activity, so other fragments in the same activity that ask the same
     * provider get this instance. Because it is lazy, requireActivity runs on first access, and
     * that access must come after the fragment is attached.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModelFactory()).get(MainViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_home
    }

    override fun getViewModel(): BaseViewModel {
        // Also scoped to the activity, so repeated calls return the one HomeViewModel held in the
        // activity's store. modelOf casts mModel back to that type.
        return ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(HomeViewModel::class.java)
    }

    override fun initData() {
        // Only logs the fragment's toString and loads no data. The lists are filled by the
        // homeData observer.
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 1), StringDecoder.decode(byteArrayOf(), 197) + this)
    }

    override fun initObserver() {
        // The base setup runs first, then scene initialisation, then the header child fragment,
        // and only then the homeData observer. The observer is tied to viewLifecycleOwner, so it
        // stops once the view is destroyed.
        super.initObserver()
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 248), TextDecoder.decode(byteArrayOf(), 29) + this)
        SceneInitializer(this)
        // Passes the top-level no-op lambda. A subclass may override addChildFragment.
        addChildFragment(HomeFragmentIntCallback)
        (mModel as HomeViewModel).homeData.observe(viewLifecycleOwner, { it: HomeData ->
            val topView: RecyclerView = (mBinding as CleanupFragmentHomeBinding).recyclerTop
            // The adapter is attached only when this Invoker call returns null for the view. In
            // either case the items below are replaced and redrawn.
            if (Invoker.invokeForResult(byteArrayOf(), 168, topView) == null) {
                (mBinding as CleanupFragmentHomeBinding).recyclerTop.adapter = topAdapter
            }
            val topList = mutableListOf<Any>()
            it.mainList?.apply {
                // Takes indices 0 to 2 directly, so a non-null mainList must hold at least three
                // entries or indexing throws.
                for (i in 0..2) {
                    topList.add(this[i])
                }
            }
            topAdapter.items = topList
            topAdapter.notifyDataSetChanged()

            val moreView: RecyclerView = (mBinding as CleanupFragmentHomeBinding).recyclerMore
            if (Invoker.invokeForResult(byteArrayOf(), 150, moreView) == null) {
                (mBinding as CleanupFragmentHomeBinding).recyclerMore.adapter = moreAdapter
            }
            val otherList = mutableListOf<Any>()
            it.mainList?.apply {
                otherList.addAll(this)
            }
            // Removes the three entries already shown in the top grid. For example, a seven-entry
            // mainList leaves indices 3 to 6, which is four items, for the more grid. A null
            // mainList leaves otherList empty, so the first removeAt would throw.
            for (i in 0..2) {
                otherList.removeAt(0)
            }
            moreAdapter.items = otherList
            moreAdapter.notifyDataSetChanged()

            val extraView: RecyclerView = (mBinding as CleanupFragmentHomeBinding).recyclerExtra
            if (Invoker.invokeForValue(byteArrayOf(), 142, extraView) == null) {
                (mBinding as CleanupFragmentHomeBinding).recyclerExtra.adapter = extraAdapter
            }
            val hideList = mutableListOf<Any>()
            it.extraList?.apply {
                hideList.addAll(this)
            }
            // A null or empty extraList hides the extra grid, and its title view goes to Invoker
            // with 8. A non-empty list leaves both views as they are.
            if (hideList.size == 0) {
                (mBinding as CleanupFragmentHomeBinding).recyclerExtra.visibility = View.GONE
                val titleView: TextView = (mBinding as CleanupFragmentHomeBinding).tvExtraTitle
                Invoker.invokeWithInt(byteArrayOf(), 77, titleView, 8)
            }
            extraAdapter.items = hideList
            extraAdapter.notifyDataSetChanged()

            val toolView: RecyclerView = (mBinding as CleanupFragmentHomeBinding).recyclerTools
            if (Invoker.invokeForValue(byteArrayOf(), 65, toolView) == null) {
                (mBinding as CleanupFragmentHomeBinding).recyclerTools.adapter = toolAdapter
            }
            val gridList = mutableListOf<Any>()
            it.toolList?.apply {
                gridList.addAll(this)
            }
            toolAdapter.items = gridList
            toolAdapter.notifyDataSetChanged()

            val listView: RecyclerView = (mBinding as CleanupFragmentHomeBinding).recyclerList
            if (Invoker.invokeForValue(byteArrayOf(), 236, listView) == null) {
                (mBinding as CleanupFragmentHomeBinding).recyclerList.adapter = listAdapter
            }
            val itemsList = mutableListOf<Any>()
            it.infoList?.apply {
                itemsList.addAll(this)
            }
            // Appended last so the list ends with the value rendered by CountFooterBinder, which
            // listAdapter registers for Integer.
            itemsList.add(it.footerCount)
            listAdapter.items = itemsList
            listAdapter.notifyDataSetChanged()

            // Collects a scene instance for each mainList and extraList type, in that order. Types
            // for which ScenesManager returns null are skipped.
            val mBannerList = mutableListOf<Scenes>()
            it.mainList?.forEach {
                val scenes = ScenesManager.getInstance().getSceneInstance(it.type)
                scenes?.apply {
                    mBannerList.add(this)
                }
            }
            it.extraList?.forEach {
                val scenes = ScenesManager.getInstance().getSceneInstance(it.type)
                scenes?.apply {
                    mBannerList.add(this)
                }
            }
        })
    }

    override fun initView() {
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 210) + this)
        (mBinding as CleanupFragmentHomeBinding).recyclerTop.layoutManager = GridLayoutManager(context, 3)
        // Three columns, with a per-item span chosen by the lookup below.
        val scales = GridLayoutManager(context, 3)
        // Scenes entries take one column, every other item spans the full row
        scales.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Looks up the item by position in moreAdapter.items, so the positions must match
                // the list the observer last assigned. Three ScenesEntity items in a row fill the
                // three columns, and any other item takes all three.
                return if (moreAdapter.items[position] is ScenesEntity) {
                    1
                } else {
                    3
                }
            }
        }
        (mBinding as CleanupFragmentHomeBinding).recyclerMore.layoutManager = scales
        (mBinding as CleanupFragmentHomeBinding).recyclerExtra.layoutManager = GridLayoutManager(context, 3)
        (mBinding as CleanupFragmentHomeBinding).recyclerTools.layoutManager = GridLayoutManager(context, 3)
        (mBinding as CleanupFragmentHomeBinding).recyclerList.layoutManager = LinearLayoutManager(context)
    }

    open fun addChildFragment(callback: (Int) -> Unit) {
        LogUtil.log(StringDecoder.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 41) + this)
        // Places a new header fragment into content_layout through the child fragment manager. The
        // callback argument is not read here.
        FragmentHelper.addFragment(childFragmentManager, HomeChildFragment(), R.id.content_layout, "")
    }

    val topAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = TopItemBinder()
            // Each click listener gets the fragment and the adapter it serves. Top and extra share
            // one listener type, and more and list share another.
            binder.itemClickListener = TopItemClickListener(this@HomeFragment, this)
            // topAdapter and listAdapter register by Kotlin class and the others by Java class,
            // and MultiTypeAdapter accepts both forms.
            register(ScenesEntity::class, binder)
        }
    }

    val moreAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = MoreItemBinder()
            binder.itemClickListener = MoreItemClickListener(this@HomeFragment, this)
            register(ScenesEntity::class.java, binder)
        }
    }

    val extraAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = ExtraItemBinder()
            binder.itemClickListener = ExtraItemClickListener(this@HomeFragment, this)
            register(ScenesEntity::class.java, binder)
        }
    }

    val toolAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = ToolItemBinder()
            binder.itemClickListener = ToolItemClickListener(this@HomeFragment, this)
            register(ScenesEntity::class.java, binder)
        }
    }

    val listAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = ScenesInfoBinder()
            binder.itemClickListener = ListItemClickListener(this@HomeFragment, this)
            // ScenesInfoEntity and ScenesEntity are both import names for the same UpdateInfo
            // type.
            register(ScenesInfoEntity::class, binder)
            // Lets the Integer footer count that the observer appends render with its own binder
            // next to the info rows.
            register(Integer::class, CountFooterBinder())
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Helper that reads the fragment's lazy activity-scoped view model, creating it on first
         * use.
         */
        fun sharedViewModelOf(fragment: HomeFragment): MainViewModel = fragment.sharedViewModel

        fun modelOf(fragment: HomeFragment): HomeViewModel = fragment.mModel as HomeViewModel

        init {
            // Runs once when the companion is first loaded, and the decoded result is discarded.
            StringDecoder.decode(byteArrayOf(), 189)
        }
    }
}
