/*
 * Builds a grouped list screen from the PageItem list that RouterHolder holds. initData flattens
 * every item's MediaEntry list, groups it by priority into SceneSection headers and, within each
 * priority, by entry name into TriggerState rows, stores the sections in JunkDetailViewModel and
 * calls refreshItems. initObserver feeds each itemsLiveData emission into a DocumentAdapter, which
 * sends SceneSection to CleanupJunkDetailAdapter and TriggerState to JunkDetailAdapter.
 * totalSizeLiveData drives the clean button label, and a click on that button calls
 * onCleanupClick. Every lifecycle method casts mModel and mBinding, so they must hold the view
 * model and binding types used here.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.format.SizeFormatter
import app.base.common.nav.route.store.RouterHolder
import app.clicks.setOnDebouncedClick
import app.functional.MediaEntry
import app.functional.PageItem
import app.lib.scenes.R
import app.lib.scenes.databinding.CleanupFragmentJunkDetailBinding
import app.cleanup.junkdetail.CleanupJunkDetailAdapter
import app.cleanup.junkdetail.JunkDetailAdapter
import scenes.junk.detail.JunkChildClickListener
import scenes.junk.detail.JunkItemClickListener
import scenes.junk.detail.JunkDetailViewModel
import scenes.junk.detail.JunkViewModelFactory
import app.scenes.model.SceneSection
import app.scenes.model.TriggerState
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.util.call.codec.impl.EncodedInvoker
import app.util.text.codec.impl.StringDecoder
import app.recycler.adapter.DocumentAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import strings.codec.TextDecoder

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseBindingFragment() {
    /**
     * Built lazily on first access, which happens inside the items observer. Each registration
     * maps an item class to the adapter that draws it.
     */
    val adapter: DocumentAdapter by lazy {
        val documentAdapter = DocumentAdapter()

        // 分组标题
        val cleanupJunkDetailAdapter = CleanupJunkDetailAdapter()
        // The header listener and the row listener each receive this fragment.
        val junkItemClickListener = JunkItemClickListener(this)
        cleanupJunkDetailAdapter.itemClickListener = junkItemClickListener
        documentAdapter.register(
            SceneSection::class, cleanupJunkDetailAdapter
        )

        // 分组内的条目
        val inflate2 = TriggerState::class
        // The rows are keyed by TriggerState, which inflate2 holds only as a class reference.
        val cleanupJunkDetailAdapter2 = JunkDetailAdapter()
        val junkItemClickListener2 = JunkChildClickListener(this)
        cleanupJunkDetailAdapter2.itemClickListener = junkItemClickListener2
        documentAdapter.register(inflate2, cleanupJunkDetailAdapter2)

        documentAdapter
    }
    override fun getLayoutId(): Int = R.layout.cleanup_fragment_junk_detail

    override fun getViewModel(): BaseViewModel2 {
        // Scoping the provider to this fragment's viewModelStore returns the same instance on
        // every call, and JunkViewModelFactory creates it only the first time.
        return ViewModelProvider(
            viewModelStore,
            JunkViewModelFactory()
        ).get(
            JunkDetailViewModel::class.java
        )
    }

    override fun initView() {
        val recyclerView = (mBinding as CleanupFragmentJunkDetailBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)

        val cleanButton = (mBinding as CleanupFragmentJunkDetailBinding).cleanButton
        cleanButton.setOnDebouncedClick {
            (mModel as JunkDetailViewModel).onCleanupClick(requireContext())
        }

    }

    override fun initData() {
        activity?.setTitle(TextDecoder.decode(byteArrayOf(), 158))
        // 读取路由传入的条目
        val allItems = RouterHolder.instance?.get(TextDecoder.decode(byteArrayOf(), 243)) as? MutableList<PageItem>
        val viewModel = mModel as JunkDetailViewModel
        // The list is cleared before the early return, so a missing or empty route list leaves it
        // empty and refreshItems is not called.
        viewModel.items.clear() // 清空之前的内容，避免重复

        // 如果allItems为空，直接返回，不向viewModel添加任何项目
        if (allItems.isNullOrEmpty()) {
            return
        }

        // 处理 allItems 的数据
        // 1. 扁平化所有条目
        val flattenedEntries = ArrayList<MediaEntry>()
        // Items whose entries are null add nothing. Example: item A (caption x) has e1 (priority
        // 1, name x) and e2 (priority 2, name x), and item B (caption y) has e3 (priority 1, name
        // y). The result is a priority 1 section with rows x and y and a priority 2 section with
        // row x. Sections appear in the order their priorities are first met.
        for (item in allItems) {
            item.entries?.let { entries ->
                flattenedEntries.addAll(entries)
            }
        }
        // 2. 按 priority 分组
        val entriesByPriority = flattenedEntries.groupBy { it.priority }

        // 3. 为每个 priority 分组创建 TriggerBlock
        entriesByPriority.forEach { (priority, entries) ->
            // 计算TriggerBlock的标题
            val title = when (priority) {
                    // Priorities 1 to 4 each get their own title, and any other value falls to the
                    // else branch.
                    1 -> StringDecoder.decode(byteArrayOf(), 18)
                    2 -> TextDecoder.decode(byteArrayOf(), 225)
                    3 -> StringDecoder.decode(byteArrayOf(), 138)
                    4 -> StringDecoder.decode(byteArrayOf(), 10)
                    else -> TextDecoder.decode(byteArrayOf(), 238)
                }

            // 生成 TriggerBlock (子模块)，总大小由ViewModel计算
            val triggerBlock = SceneSection(
                title,
                viewModel.calculateTotalSize(entries), // 使用ViewModel计算总大小
                false,
                true
            )

            // 4. 在每个 TriggerBlock 中，为有条目的每种名称创建一个 TriggerItem
            val triggerItems = ArrayList<TriggerState>()

            // 按条目名称分组
            val entriesByType: Map<String?, List<MediaEntry>> = entries.groupBy { it.name }

            // The section size above counts every entry of this priority. A name with no PageItem
            // caption equal to it adds no row but still counts in that size.
            entriesByType.forEach { (type, entriesOfType) ->
                // 在 allItems 中找到 caption 相同的 PageItem
                var targetDetailItem: PageItem? = null
                for (it in allItems) {
                    if (type == it.caption) {
                        // A matching item with null entries makes the !! throw
                        // NullPointerException. The copy lets entries and size be changed below
                        // without touching the routed item.
                        val newEntries = ArrayList<MediaEntry>().apply {
                            addAll(it.entries!!)
                        }
                        targetDetailItem = PageItem(
                            type = it.type,
                            priority = it.priority,
                            caption = it.caption,
                            size = it.size,
                            icon = it.icon,
                            label = it.label,
                            entries = newEntries
                        )
                        break
                    }
                }


                // The copy keeps only the entries with this name and priority, and its size is
                // recomputed from them.
                if (targetDetailItem != null) {
                    // 使用当前名称的条目列表
                    @Suppress("UNCHECKED_CAST")
                    targetDetailItem.entries = entriesOfType as MutableList<MediaEntry>

                    // 计算当前条目的总大小
                    val currentItemTotalSize = viewModel.calculateTotalSize(entriesOfType)
                    targetDetailItem.size = currentItemTotalSize

                    // 创建 TriggerItem for this type
                    triggerItems.add(
                        TriggerState(
                            enabled = true,
                            source = targetDetailItem,
                            payload = triggerBlock
                        )
                    )
                }
            }

            // Rows attach to their section through scenes, and each row's payload points back to
            // the same section.
            triggerBlock.scenes = triggerItems
            viewModel.items.add(triggerBlock) // 将生成的 TriggerBlock 添加到 ViewModel
        }
        (mModel as JunkDetailViewModel).refreshItems()
    }


    override fun initObserver() {
        super.initObserver()
        (mModel as JunkDetailViewModel).itemsLiveData.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                // 更新数据源
                @Suppress("UNCHECKED_CAST") val castList =
                    data as List<SceneSection>
                // The adapter is attached only when this EncodedInvoker call on the recycler view
                // returns null. Otherwise only the data is replaced.
                if (EncodedInvoker.invoke(
                        byteArrayOf(), 237,
                        (this@JunkDetailFragment.mBinding as CleanupFragmentJunkDetailBinding).recyclerView
                    ) == null
                ) {
                    (this@JunkDetailFragment.mBinding as CleanupFragmentJunkDetailBinding).recyclerView.adapter = adapter
                }
                adapter.setData(castList)
                // Every emission redraws the whole list.
                adapter.notifyDataSetChanged()
            }
        })
        (mModel as JunkDetailViewModel).totalSizeLiveData.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                // A non-Long value throws ClassCastException. The label is a prefix from
                // StringDecoder followed by the SizeFormatter text.
                val totalSize = data as Long
                (this@JunkDetailFragment.mBinding as CleanupFragmentJunkDetailBinding).cleanButton.text =
                    StringDecoder.decode(byteArrayOf(), 44) + SizeFormatter.format(totalSize)
            }
        } )
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 236)

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun viewModelOf(fragment: JunkDetailFragment): JunkDetailViewModel = fragment.mModel as JunkDetailViewModel

    }
}
