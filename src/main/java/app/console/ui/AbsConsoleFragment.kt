/*
 * Builds a console list screen from items that subclasses load. Subclasses supply the RecyclerView
 * and a suspend loadItems. onActivityCreated loads the items in lifecycleScope, shows them through
 * ConsoleAdapter with a vertical layout and dividers, then launches each item's checkState.
 * addItem stamps each item's list index into position and attaches itemChangedListener, so an item
 * that reports a change redraws only its own row. SimpleCi fetches its state text on the IO
 * dispatcher before reporting.
 */
package app.console.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.adapter.BaseItemAdapter
import app.base.core.adapter.BaseItemViewHolder
import app.framework.AppComponentHolder
import app.base.ui.core.config.dialog.DialogSize
import app.base.core.widget.divider.DividerStyle
import app.base.fragment.BaseBindingFragment
import app.console.databinding.ConsoleItemBinding
import common.ui.decoration.ItemDivider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

abstract class AbsConsoleFragment : BaseBindingFragment() {

    lateinit var adapter: BaseItemAdapter<ConsoleViewHolder, ConsoleItem>

    /**
     * 监听控制台item变化
     */
    @JvmField
    val itemChangedListener: o0o0O0oo<ConsoleItem?> = o0o0O0oo { t: ConsoleItem? ->
        if (t != null) {
            adapter!!.notifyItemChanged(t.position)
        }
    }

    /**
     * 控制台列表视图
     */
    abstract val recyclerView: RecyclerView

    override fun getItemWidth(): Int {
        // Width is 85% of the screen width, truncated, so a 1080-pixel screen gives 918.
        return (DialogSize.screenWidth() * 0.85f).toInt()
    }

    override fun getItemHeight(): Int {
        return DialogSize.screenHeight() - (context?.let { o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.oOOo0Ooo(it, 48) } ?: 48)
    }

    /**
     * 加载控制台items
     */
    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    /**
     * 添加控制台数据项
     */
    fun addItem(items: MutableList<ConsoleItem>, item: ConsoleItem) {
        // Position is the index the item is about to take, so a list already holding two items
        // gives the new one position 2. It matches the row only when items are added in order
        // through this method.
        item.position = items.size
        item.changeListener = itemChangedListener
        items.add(item)
    }

    /** [addItem] in the receiver form the console pages call. */
    @JvmName("addTo")
    fun MutableList<ConsoleItem>.addItem(item: ConsoleItem) = addItem(this, item)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            val consoleItems = loadItems()
            adapter = ConsoleAdapter(requireContext(), consoleItems)
            val view = recyclerView
            view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            view.adapter = adapter
            view.addItemDecoration(ItemDivider(requireContext(), 1).apply {
                style = DividerStyle(1).apply {
                    color = 0xFFE9E9E9.toInt()
                }
            })
            //加载完成所有item后要检查其状态
            for (item in consoleItems) {
                // Each check runs in its own coroutine, so a slow item does not hold back the
                // others.
                lifecycleScope.launch {
                    item.checkState()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * @suppress
     */
    class ConsoleViewHolder(binding: ConsoleItemBinding) : BaseItemViewHolder(binding), View.OnClickListener {
        override fun bind(item: Any?, pos: Int) {
            bindItem(item as ConsoleItem)
        }

        fun bindItem(item: ConsoleItem) {
            (binding as ConsoleItemBinding).item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // Clicks are dropped when the holder no longer maps to a row. The click acts on the
            // bound item rather than on a lookup by pos.
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val item = (binding as ConsoleItemBinding).item
                item?.onItemClick(view?.context, pos)
            }
        }
    }

    /**
     * @suppress
     */
    class ConsoleAdapter(context: Context, items: List<ConsoleItem>) : BaseItemAdapter<ConsoleViewHolder, ConsoleItem>(context, items) {
        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            val item = getItem(position)
            // A row whose getItem returns null is not rebound and keeps its previous content.
            if (item != null) {
                holder.bindItem(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            return ConsoleViewHolder(
                ConsoleItemBinding.inflate(
                    inflater,
                    parent, false
                )
            )
        }
    }

    /**
     * 控制台数据项
     */
    abstract class ConsoleItem(title: CharSequence) {
        /**
         * item的位置
         */
        @JvmField
        var position: Int = -1

        /**
         * item标题
         */
        @JvmField
        var title: CharSequence = title

        /**
         * item标签
         */
        @JvmField
        var label: String = ""

        /**
         * item状态
         */
        var state: CharSequence = ""

        /**
         * 当item状态变化时请调用此监听器
         */
        @JvmField
        var changeListener: o0o0O0oo<ConsoleItem?>? = null

        /**
         * This is called once per item after the list is shown. The row is redrawn only when the
         * item then calls changeListener.
         */
        abstract suspend fun checkState()
        val appContext: Context
            get() = AppComponentHolder.baseAppComponent.appContext()

        /**
         * item被点击时触发此方法
         */
        open fun onItemClick(context: Context?, pos: Int) {}
    }

    /**
     * 在IO线程获取状态的控制台数据项
     */
    abstract class SimpleCi(title: CharSequence) : ConsoleItem(title) {
        override suspend fun checkState() {
            // Only fetchState runs on the IO dispatcher. The state assignment and listener call
            // below run back in the calling coroutine's context.
            val state = withContext(Dispatchers.IO) {
                fetchState()
            }
            this.state = state
            changeListener?.accept(this)
        }

        abstract suspend fun fetchState(): CharSequence
    }
}
