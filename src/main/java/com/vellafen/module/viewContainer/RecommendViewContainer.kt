/*
 * Builds a vertical list of recommendation items inside a view that fills the parent's width and
 * wraps its content's height. createView runs from the base constructor and inflates and binds the
 * layout. It also wires a MultiTypeAdapter with a RecommendBinder, so the adapter exists before
 * bindData can be called.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.cleanup.recommend.RecommendItemClickListener
import com.app.module.R
import com.app.module.databinding.CleanupTxReconmendBinding
import com.app.ui.binder.recommend.RecommendBinder
import com.app.ui.recommend.bean.RecommendBean

import com.drakeet.multitype.MultiTypeAdapter

class RecommendViewContainer(context: Context) : BaseViewContainer<List<RecommendBean>>(context) {

    /**
     * These must stay without initializers, because an initializer would run after the base
     * constructor and overwrite what createView assigned there.
     */
    private lateinit var binding: CleanupTxReconmendBinding
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Replaces the whole item list and redraws every row. Data that is not a List throws
     * ClassCastException at the cast.
     */
    fun bindData(mContext: Context, data: Any) {
        val mBean = data as List<RecommendBean>
        adapter.items = mBean
        adapter.notifyDataSetChanged()
    }

    override fun createView(context: Context): View {
        val rootView =LayoutInflater.from(context).inflate(R.layout.cleanup_tx_reconmend,null,false)
        // The base constructor stores the returned view again afterwards, so the same view is set
        // as root twice.
        setRootView(rootView)
        binding = DataBindingUtil.bind(rootView)!!
        rootView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)

        adapter = MultiTypeAdapter()
        adapter.register(RecommendBean::class, RecommendBinder().apply {
            onItemClickListener = RecommendItemClickListener(this@RecommendViewContainer)
        })
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // Inside apply, a bare adapter would resolve to the RecyclerView's own property, so
            // the container's adapter is named explicitly.
            adapter =  this@RecommendViewContainer.adapter
        }
        return rootView
    }
}
