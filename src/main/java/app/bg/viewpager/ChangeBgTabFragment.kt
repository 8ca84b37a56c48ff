/*
 * Shows one background tab as a two-column staggered grid of cards. onFirstCreated reads a key
 * from the fragment arguments and subscribes two observers: one on the activity-scoped bgData,
 * given that key, and one on the fragment-scoped items. While the grid scrolls, Glide requests are
 * paused, and they resume once it settles. A tap reports events tagged with the key and routes
 * onward with the tapped position and the view model's current items.
 */
package app.bg.viewpager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.ui.BaseFragment
import app.common.base.BaseViewModel
import app.bg.databinding.ChangeBgTabBinding
import app.cache.LogProvider
import app.camera.result.vm.ChangeBgMainViewModel
import app.camera.result.vm.ResultItemBuilder
import app.card.adapter.CardAdapter
import app.card.model.CardItem
import app.proxy.cache.EventDispatcher
import app.storage.kv.EventReporter
import app.text.cipher.ByteCipher
import app.text.decode.StringDecoder
import app.ui.fingerguide.GridSpacingDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

class ChangeBgTabFragment : BaseFragment() {
    companion object

    /**
     * Scoped to this fragment, so each tab instance gets its own ResultItemBuilder, created on
     * first access through viewModel.
     */
    private val fragmentViewModel : ResultItemBuilder by lazy {
           ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ResultItemBuilder::class.java)
    }

    /**
     * Scoped to the hosting activity, so every tab in that activity shares one
     * ChangeBgMainViewModel and its bgData.
     */
    private val activityViewModel  : ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }
    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ChangeBgTabBinding.inflate(inflater, container, false)

    override fun initLayout() {}

    /**
     * Hands the fragment-scoped ResultItemBuilder to the base class.
     */
    override fun getTabFragment(): BaseViewModel = viewModel
    lateinit var adapter: CardAdapter
    /**
     * Keeps the argument key for the click handler, which reads it with a non-null assertion.
     */
    private var sourceKey: String? = ""
    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // The arguments must carry this entry, because key!! in the logging line below throws when
        // it is null.
        val key =( arguments?.getString(StringDecoder.decode(byteArrayOf(), 77)) )
        sourceKey = key

        LogProvider.logger.logError(ByteCipher.decode(byteArrayOf(), 159) + key!!)

        // 监听壁纸目录数据
        activityViewModel.bgData.observe(this, FolderObserver<Any?>(this,key))
        // Unlike the bgData observer, this one gets only the fragment and no key.
        viewModel.items.observe(this, FolderListObserver<Any?>(this))

        // 初始化适配器
        adapter = CardAdapter(items)

        // 设置 RecyclerView
        val rlvBg = (binding as ChangeBgTabBinding).rlvBg
        rlvBg.apply {
            adapter = this@ChangeBgTabFragment.adapter
            // Two vertical columns; each new card goes into whichever column is currently shorter.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            itemAnimator = null // 禁用动画
            // 只在未添加时添加间距装饰器
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingDecoration(10))
            }
        }
        // 滚动时暂停图片加载，停止滚动后恢复
        (binding as ChangeBgTabBinding).rlvBg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so loading resumes only when
                // scrolling stops, while dragging and settling both pause it.
                if (newState == 0) this@ChangeBgTabFragment?.let {
                    Glide.with(it).resumeRequests()
                    LogProvider.logger.logError(ByteCipher.decode(byteArrayOf(), 204))
                }
                else this@ChangeBgTabFragment?.let {
                    Glide.with(it).pauseRequests()
                    LogProvider.logger.logError(ByteCipher.decode(byteArrayOf(), 167))
                }
            }
        })
        // 设置点击监听器
        adapter.setOnItemClickListener { adapter, view, position ->
            EventReporter.reportQuinary()
            // Sends an event with a one-entry map keyed to sourceKey.
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 207),
                mapOf(StringDecoder.decode(byteArrayOf(), 49) to sourceKey!!)
            )
            // The cast requires items.value to be an ArrayList of Parcelable elements.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 210))
                .withInt(
                    StringDecoder.decode(byteArrayOf(), 26),
                    position
                ).withParcelableArrayList(
                    StringDecoder.decode(byteArrayOf(), 96),
                    this.viewModel.items.value as ArrayList<out Parcelable>
                ).navigation()
        }
    }

    /**
     * Starts empty and backs the adapter built in onFirstCreated.
     */
    var items = mutableListOf<CardItem>()

    /**
     * Reading this triggers the lazy creation of the fragment-scoped view model.
     */
    val viewModel : ResultItemBuilder
        get() = fragmentViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
