/*
 * Inflates a native ad layout for each list item and binds a TileKey model to it. The first bind
 * of a model creates an ad host through the splash controller factory and stores it on the model.
 * Later binds re-prepare that stored host with the current holder's binder.
 */
package app.ui.ad

import ads.nativead.hostimpl.create
import ads.nativead.hostimpl.ViewGroupHost
import ads.splash.SplashAdController
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import androidx.lifecycle.LifecycleOwner
import app.render.DefaultAdRenderer as ExtraBundle
import app.functional.ValueConsumer
import app.ui.R
import app.ui.tilekey.TileKey
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 原生广告列表项
 */
class NativeAdAdapter(
    val loader: LifecycleOwner,
    val statusListener: ValueConsumer<AdStatus>,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: LayoutInflater, parentView: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.ad_item_native_ad, parentView, false)
        return AdViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, model: Any) {
        // Both casts throw ClassCastException if the adapter receives any other model or holder
        // type.
        model as TileKey
        holder as AdViewHolder

        val host = model.owner
        if (null == host) {
            // The host is stored on the model so that it outlives recycled views. A null
            // model.value falls back to a fresh ExtraBundle.
            model.owner = SplashAdController.Factory.create().createHost(
                source = model.key,
                contentBinder = holder.contentBinder,
                loader = loader,
                extra = model.value ?: ExtraBundle(),
                statusListener = AdStatusConsumer(this),
            )
        } else {
            // A recycled or new holder brings a different binder, so the existing host is pointed
            // at it again.
            host.onPrepare(holder.contentBinder, model.value ?: ExtraBundle())
        }
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This throws if the inflated layout lacks item_ad_layout.
         */
        val container: FrameLayout = itemView.findViewById(R.id.item_ad_layout)!!
        val contentBinder: ViewGroupHost = create(container)
    }

}
