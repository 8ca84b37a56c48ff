/*
 * Shows ad slots as RecyclerView rows. Each row is a bare FrameLayout wrapped once in a
 * ViewGroupHost. Binding either asks SplashAdController for a new ad or refreshes the ad already
 * attached to the entry. The EntryKey item keeps the returned owner. So only the first bind of an
 * entry creates an ad, and later binds, even into a recycled holder, just call onUpdate with that
 * holder's host. holderFactory is handed to bindAd as the consumer of AdStateResult values.
 */
package app.news.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.guard.text.codec.core.StringDecoder
import app.functional.ValueConsumer
import ads.nativead.hostimpl.create
import ads.nativead.hostimpl.ViewGroupHost
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import ads.splash.SplashAdController
import app.main.news.R
import app.model.EntryKey
import app.adapter.BaseAdapter as Adapter
import app.render.DefaultAdRenderer
import androidx.lifecycle.LifecycleOwner

/**
 * 新闻容器适配器，用于处理新闻广告等容器视图的展示
 * @param source 布局提供者，创建广告位时传入
 * @param holderFactory 广告状态结果回调，处理广告状态变化
 */
class NewsContainerAdapter(
    val source : LifecycleOwner,
    val holderFactory : ValueConsumer<AdStateResult<AdSlot>>,
) : Adapter() {
    /**
     * 广告容器的 ViewHolder，包含广告容器视图和宿主绑定对象
     * @property container 广告容器视图
     * @property binder 广告宿主绑定对象
     */
    class ContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container:FrameLayout = itemView as FrameLayout
        /**
         * Created once per holder, so every rebind of this row reuses the same host around the
         * container.
         */
        val binder:ViewGroupHost = create(container)
    }
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Built in code rather than inflated: width matches the parent and height wraps whatever
        // the ad puts inside.
        val adView: FrameLayout = FrameLayout(parent.context).apply {
            id = R.id.news_container_layout
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        return ContainerViewHolder(adView)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, entityT: Any) {
        val viewHolder = holder as ContainerViewHolder
        val slot = (entityT as EntryKey)
        val holderV = slot.owner
        // A null owner means this entry has never been bound; the AdSlot gets the entry key, the
        // lifecycle owner and first, with parent taken from second.
        if (holderV == null) {
            val adSlot = AdSlot(slot.key,source, slot.first).apply { parent = slot.second }
            slot.owner = SplashAdController.getInstance().bindAd(adSlot, viewHolder.binder,holderFactory)
        } else {
            // When second is null, a fresh DefaultAdRenderer is passed instead.
            holderV.onUpdate(viewHolder.binder, slot.first, slot.second ?: DefaultAdRenderer())
        }
    }
    companion object {
        init {
            // 类加载时解码一次字符串，结果不使用
            StringDecoder.decode(byteArrayOf(), 194)
        }
    }
}
