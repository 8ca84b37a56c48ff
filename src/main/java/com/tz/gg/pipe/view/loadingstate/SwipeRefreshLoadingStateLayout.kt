/*
 * Extends SwipeRefreshLayout with an empty-state and an error-state view, each inflated from a
 * styled layout resource and wrapped in a StateViewHolder that looks up an optional text and image
 * view. Clicks on either root go through one shared listener to onReloadingListener. Each refresh
 * change outside state restoration calls notifyDataSetChanged, which passes both roots to
 * ObserverHub. Whenever either root is a child here, onMeasure and onLayout size it to the padded
 * area and center it horizontally below the top padding, leaving other children to the superclass.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.routing.core.nav.R
import app.common.base.view.state.observer.ObserverHub
import loading.state.listener.OnReloadingListener

/**
 * 在原生[SwipeRefreshLayout]之上，扩展空态、错态视图构造，以及点击回调监听等等功能。
 * */
internal open class SwipeRefreshLoadingStateLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    /**
     * 空态视图
     * */
    lateinit var emptyView: StateViewHolder

    /**
     * 错态视图
     * */
    lateinit var errorView: StateViewHolder

    /**
     * 正在刷新事件回调
     * */
    var onReloadingListener: OnReloadingListener? = null

    /**
     * 是否正在回复布局状态
     * */
    var saveState = false

    /**
     * 点击监听
     * */
    private val clickListener = OnClickListener {
        // Matching is by view identity, so clicks from any other view do nothing, and a null
        // onReloadingListener makes both branches no-ops.
        when (it) {
            emptyView.root -> onReloadingListener?.onEmptyReloading()
            errorView.root -> onReloadingListener?.onErrorReloading()
        }
    }

    init {
        // Values come from XML or the loadingStateStyle theme attribute; both layouts default to
        // the same resource, but each is inflated as a separate instance.
        val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLoadingStateLayout, R.attr.loadingStateStyle, 0)
        /*空态布局资源*/
        val emptyLayoutId =
                attributes.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout, R.layout.sls__layout_state_view)
        /*错态布局资源*/
        val errorLayoutId =
                attributes.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout, R.layout.sls__layout_state_view)
        val inflater = LayoutInflater.from(context)
        // Passing this as parent with attachToRoot false gives each root params from
        // generateLayoutParams(AttributeSet) without adding it as a child.
        emptyView = StateViewHolder(inflater.inflate(emptyLayoutId, this, false))
        errorView = StateViewHolder(inflater.inflate(errorLayoutId, this, false))
        emptyView.root.setOnClickListener(clickListener)
        errorView.root.setOnClickListener(clickListener)
        /*设置空态和错态视图中的一些抽象好的属性解析*/
        attributes.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
                .takeIf { it != 0 }?.let {
                    // Applied only for a nonzero resource id and when the layout has an
                    // android.R.id.icon view; otherwise the layout's own image stays.
                    emptyView.imageView?.setImageResource(it)
                }
        // getText may return null; null and empty text are both skipped, keeping the layout's
        // default.
        attributes.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
                .takeIf { it?.isNotEmpty() == true }?.let {
                    emptyView.textView?.text = it
                }
        attributes.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
                .takeIf { it != 0 }?.let {
                    errorView.imageView?.setImageResource(it)
                }
        attributes.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
                .takeIf { it?.isNotEmpty() == true }?.let {
                    errorView.textView?.text = it
                }
        // Recycled only after all four reads, since the TypedArray must not be used afterwards.
        attributes.recycle()
        isSaveEnabled = false
        isSaveFromParentEnabled = false
        // Must run after both holders exist, because it reads their roots.
        notifyDataSetChanged()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only this class's LayoutParams pass, which the unchecked cast in onLayout depends on.
        return p != null && p is LayoutParams
    }

    override fun generateDefaultLayoutParams() =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    /**
     * 更新空态和错态视图的状态
     * */
    fun notifyDataSetChanged() {
        ObserverHub.updateStateView(emptyView.root)
        ObserverHub.updateStateView(errorView.root)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val width = measuredWidth
        val height = measuredHeight
        val paddingTop = paddingTop
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // 仅仅对空态和错态视图进行布局处理
            if (child != emptyView.root && child != errorView.root) continue

            val lp = child.layoutParams as LayoutParams

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // 水平居中
            val offsetX = (width - childWidth)
                    .let { if (it > 0) it / 2 else 0 }
            child.layout(offsetX + lp.leftMargin,
                    paddingTop + lp.topMargin,
                    offsetX + lp.leftMargin + childWidth,
                    paddingTop + lp.topMargin + childHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass measures first so measuredWidth and measuredHeight are set before state
        // views are measured against them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // 仅仅对空态和错态视图进行布局处理
            if (child != emptyView.root && child != errorView.root) continue
            val lp = child.layoutParams
            // MATCH_PARENT gets exactly the padded size; any other value is capped by it, e.g.
            // height 1920 with 40+40 padding limits the child to 1840.
            val widthSpecMode =
                    if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
            val heightSpecMode =
                    if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
            child.measure(MeasureSpec.makeMeasureSpec(measuredWidth - paddingHorizontal, widthSpecMode),
                    MeasureSpec.makeMeasureSpec(measuredHeight - paddingVertical, heightSpecMode))
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The flag stops setRefreshing from notifying while the refreshing value held before
        // restore is put back over whatever super restored.
        saveState = true
        val isRefreshing = isRefreshing
        super.onRestoreInstanceState(state)
        this.isRefreshing = isRefreshing
        saveState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        // Outside restoration, every refresh toggle updates both state views.
        if (!saveState) notifyDataSetChanged()
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) =
            if (!this.checkLayoutParams(p)) SwipeRefreshLoadingStateLayout.LayoutParams(p) else p

    class LayoutParams : MarginLayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    internal class StateViewHolder(val root: View) {
        /**
         * Either lookup is null when the layout lacks that id, so callers use safe calls.
         */
        var textView: TextView? = root.findViewById(android.R.id.text1)
        var imageView: ImageView? = root.findViewById(android.R.id.icon)
    }
}
