/*
 * Shows one wallpaper tab as a two-column staggered grid, fed by the fragment-scoped ListState and
 * by the activity-scoped WallpaperViewModel's primaryConfig. The primaryConfig is observed
 * together with the tab title taken from the arguments. Tapping an item checks that the fragment
 * is attached and on Wi-Fi, logs and dispatches an event, then routes onward with the position and
 * the whole current item list. Scrolling pauses Glide requests, and they resume once the list is
 * idle.
 */
package app.wallpaper.detail.ui

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.proxy.cache.EventDispatcher
import com.drakeet.multitype.MultiTypeAdapter
import app.framework.baseAppComponent
import app.network.isWifiConnected
import app.main.feature.base.mvvm.BaseFragment
import app.common.base.BaseViewModel
import app.changebg.adapter.ImageAdapter
import app.changebg.adapter.ImageWallpaperAdapter
import app.changebg.adapter.IntPair
import app.ui.fingerguide.GridSpacingDecoration
import app.cache.LogProvider
import app.card.model.TrackInfo
import app.main.feature.wallpaper.R
import app.main.feature.wallpaper.databinding.WallpaperTabBinding
import app.wallpaper.viewmodel.ListState
import app.wallpaper.viewmodel.WallpaperViewModel
import codec.bytes.ByteDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import oooooOo.ooOO00OO.o00Oo

/**
 * @Desc 壁纸列表标签页
 */
class WallpaperTabFragment : BaseFragment<WallpaperTabBinding>() {

    /**
     * Dispatches by item class: TrackInfo rows go to ImageWallpaperAdapter and IntPair rows go to
     * ImageAdapter.
     */
    private val pageAdapter = MultiTypeAdapter()

    /**
     * Scoped to this fragment, and createViewModel returns this same instance to the base class;
     * NewInstanceFactory needs a no-argument constructor.
     */
    val listState: ListState by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ListState::class.java)
    }

    /**
     * Scoped to the activity, so every tab hosted by the same activity gets the same instance.
     */
    private val wallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }

    override fun initLayout() {
        // The !! throws NullPointerException when the arguments or this key are missing, so the
        // creator must always supply the title.
        val title = arguments?.getString( o00Oo.o0o00oO0(byteArrayOf(), 222))!!
        LogProvider.logger.logError( o00Oo.o0o00oO0(byteArrayOf(), 109) + title)
         wallpaperViewModel.primaryConfig.observe(this, WallpaperListObserver(this, title))

        listState.items.observe(this, ListObserver(this))

        val wallpaperAdapter = ImageWallpaperAdapter(object : ImageWallpaperAdapter.OnImageClickListener {
            override fun onItemClick(view: View, position: Int, category: String) {
                // Returning here matters because requireContext below throws once the fragment is
                // detached.
                if (!isAdded) { // 检查 Fragment 是否已添加到 Activity
                    return
                }
                // Without Wi-Fi only a toast on the application context is shown, and the click
                // goes no further.
                if (isAdded && !isWifiConnected(requireContext())) {
                    Toast.makeText(baseAppComponent.context, o00Oo.o0o00oO0(byteArrayOf(), 32), Toast.LENGTH_SHORT).show()
                    return
                }
                LogProvider.logger.logError( ByteDecoder.decode(byteArrayOf(), 247) + category)
                EventDispatcher.logError( o00Oo.o0o00oO0(byteArrayOf(), 39))
                // An empty category is sent as an empty string in the event map.
                EventDispatcher.dispatchEvent( o00Oo.o0o00oO0(byteArrayOf(), 179), mapOf( o00Oo.o0o00oO0(byteArrayOf(), 85) to if (category.isNullOrEmpty()) "" else category ))
                // The target screen gets the tapped position plus the full item list, so it can
                // start from that item within the same data.
                ARouter.getInstance().build( o00Oo.o0o00oO0(byteArrayOf(), 74))
                        .withInt( o00Oo.o0o00oO0(byteArrayOf(), 64), position)
                        .withParcelableArrayList( ByteDecoder.decode(byteArrayOf(), 107), listState.items.value as java.util.ArrayList<out Parcelable>)
                        .navigation()
            }
        })

        pageAdapter.register(TrackInfo::class,wallpaperAdapter)

        pageAdapter.register(IntPair::class, ImageAdapter(this, ByteDecoder.decode(byteArrayOf(), 45)))

        val recyclerView = binding.RecyclerView
        recyclerView.adapter = pageAdapter
        // Two columns, laid out vertically.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no animator, list updates redraw without change animations.
        recyclerView.itemAnimator = null
        // The count check keeps repeated initLayout calls from stacking spacing of 10 on the same
        // RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingDecoration(10))
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loading stays paused while dragging or flinging, and resumes only when scrolling
                // stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 空闲状态，滚动停止，恢复图片加载
                    Glide.with(this@WallpaperTabFragment).resumeRequests()
                    LogProvider.logger.logError(o00Oo.o0o00oO0(byteArrayOf(), 34))
                } else {
                    // 非空闲状态，滚动中，暂停新图片加载
                    Glide.with(this@WallpaperTabFragment).pauseRequests()
                    LogProvider.logger.logError(o00Oo.o0o00oO0(byteArrayOf(), 164))
                }
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperTabBinding {
        return DataBindingUtil.inflate(inflater, R.layout.wallpaper_fragment_tab, container, false)
    }

    override fun createViewModel(): BaseViewModel {
        return listState
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once when the class is loaded, and its result is discarded.
         */
        init {
            // 类加载时解码一次，结果不使用
            ByteDecoder.decode(byteArrayOf(), 105)
        }
    }
}
