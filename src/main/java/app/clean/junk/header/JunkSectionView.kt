/*
 * Builds a collapsible cleanup section with two vertical lists. The first list shows scan-result
 * groups (Profile rows) through headerModel and ClassifyAdapter. The second shows menu rows
 * (ElementDescriptor) through model and CleanupMenuAdapter. createView must run before any setter,
 * because it assigns the lateinit binding and adapters. Row clicks go to listeners that are handed
 * this view, and the setters keep their data in lists this view owns.
 */
package app.clean.junk.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.baseAppComponent
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.functional.PageItem
import app.cleanup.adapter.ClassifyAdapter
import app.cleanup.adapter.CleanupMenuAdapter
import dialog.options.DialogOptions
import dialog.options.ElementDescriptor
import dialog.options.Profile
import app.clean.res.R
import app.clean.res.databinding.CleanupSectionBinding
import app.recycler.adapter.DocumentAdapter
import com.vellafen.module.tx.TxUiHelper
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import support.strings.StringCodec

/**
 * Only onMoreClick is invoked here, by the action text's click listener; the other two callbacks
 * are public so code holding this view can call them.
 */
class JunkSectionView(
    context: Context,
    private val onMoreClick: () -> Unit,
    val onItemChecked: (Boolean, Profile) -> Unit,
    val onSelected: (ElementDescriptor) -> Unit
) : ViewFactory<Any>(context) {

    /**
     * The observer fires only on reassignment, so the starting true value changes nothing until
     * the first toggle. Collapsing hides only the group list; secondList stays visible.
     */
    private var expanded by Delegates.observable(true) { _: KProperty<*>, _: Boolean, newValue: Boolean ->
        if (newValue) {
            binding.arrow.setBackgroundResource(R.drawable.cleanup_icon_arrow_down)
            binding.list.visibility = View.VISIBLE
        } else {
            binding.arrow.setBackgroundResource(R.drawable.cleanup_icon_arrow_up)
            binding.list.visibility = View.GONE
        }
    }

    private var itemCount: Int = 0
    lateinit var binding: CleanupSectionBinding
    lateinit var headerModel: DocumentAdapter
    private lateinit var model: DocumentAdapter
    private var footerModel: DialogOptions? = null
    /**
     * This is the backing list handed to headerModel, and setList refills it in place so the
     * adapter keeps the same reference.
     */
    val items: ArrayList<Profile> = ArrayList()

    /** The menu rows (image, video, document) the page hands in. */
    val menuItems: ArrayList<ElementDescriptor> = ArrayList()

    /** The mode's group titles (TxUiHelper.getUiInfo). */
    var titles: TxUiHelper.UiInfo? = null

    override fun createView(context: Context): View {
        // It is inflated with no parent, so the XML root's layout params are not applied; hence
        // the explicit full-width, wrap-height params below.
        setRootView(LayoutInflater.from(context).inflate(R.layout.cleanup_tx_junk_container, null, false))
        val layoutParams = RelativeLayout.LayoutParams.MATCH_PARENT.run {
            RelativeLayout.LayoutParams(this, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }
        rootView.layoutParams = layoutParams

        // This throws if the inflated layout is not a data-binding layout.
        binding = DataBindingUtil.bind(rootView)!!
        // headerModel 绑定ClassifyAdapter
        headerModel = DocumentAdapter().apply {
            register(Profile::class, ClassifyAdapter().apply {
                itemClickListener = SelectionListener(this@JunkSectionView)
            })
        }
        // model 绑定CleanupMenuAdapter
        model = DocumentAdapter().apply {
            register(ElementDescriptor::class, CleanupMenuAdapter().apply {
                itemClickListener = CleanupMenuItemListener(this@JunkSectionView)
            })
        }
        // 设置头部分类设置RecyclerView Adapter
        binding.list.setupRecyclerView(model = headerModel)
        // 设置Menu的RecyclerView Adapter
        binding.secondList.setupRecyclerView(model = model)
        // 展开按钮的点击事件
        binding.expandButton.setOnClickListener { expanded = !expanded }
        // 更多按钮的点击事件
        binding.actionText.setOnClickListener { onMoreClick() }
        binding.actionText.text = StringCodec.decode(byteArrayOf(), 42)
        binding.actionText.alpha = 0.5f
        binding.actionText.isClickable = false
        return rootView
    }

    /**
     * Every menu row whose type equals type gets the same PageItem. If no row matches, the list is
     * still fully refreshed.
     */
    fun setItemsForType(type: Int, data: PageItem) {
        menuItems.forEach { item ->
            if (type == item.type) {
                item.extra = data
            }
        }
        model.notifyDataSetChanged()
    }

    /** Shows the menu rows (image, video, document). */
    fun setMenuItems(list: List<ElementDescriptor>) {
        menuItems.clear()
        menuItems.addAll(list)
        model.setData(menuItems)
        model.notifyDataSetChanged()
    }

    /** Shows the junk groups of the scan result. */
    fun setList(list: List<Profile>) {
        // The identity check matters: if items itself were passed in, clearing it first would
        // leave nothing to copy back.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        headerModel.setData(items)
    }

    /**
     * Both lists share this setup: vertical layout, a 1dp divider and the given adapter.
     */
    private fun RecyclerView.setupRecyclerView(model: DocumentAdapter) {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        addItemDecoration(
            DividerItemDecoration(
            context, RecyclerView.VERTICAL
        ).apply {
            // 1dp 转像素, 四舍五入
            val density = baseAppComponent.context().resources.displayMetrics.density
            setDrawable(GradientDrawable().apply {
                // The divider height rounds 1dp to pixels, for example density 2.75 gives 3.25 and
                // truncates to 3 px, and density 1.5 gives 2 px.
                setSize(0, (density * 1.0f + 0.5f).toInt())
                setColor(ResourcesCompat.getColor(resources, R.color.cleanup_divider, null))
            })
        })
        adapter = model
    }

}
