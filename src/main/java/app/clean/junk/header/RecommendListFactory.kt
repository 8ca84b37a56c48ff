/*
 * Builds a vertical list of SceneLandingHelper entries and refills it on demand. The base
 * ViewFactory constructor calls createView, which inflates and binds the layout, stores it as the
 * root view, and wires a DocumentAdapter whose landing-guide rows send clicks to a CameraThread
 * tied back to this factory. setData relies on the adapter that createView set up.
 */
package app.clean.junk.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.core.R
import app.clean.core.databinding.RecommendBinding
import app.scenes.guide.SceneLandingHelper
import app.cleanup.junkdetail.LandingGuideAdapter
import app.recycler.adapter.DocumentAdapter

class RecommendListFactory(context: Context) : ViewFactory<List<SceneLandingHelper>>(context) {
    lateinit var binding: RecommendBinding
    lateinit var adapter: DocumentAdapter
    override fun createView(context: Context): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_reconmend, null, false)
        setRootView(rootView)
        // bind returns null if the view carries no binding, and the !! turns that into a crash
        // during construction.
        binding = DataBindingUtil.bind<RecommendBinding>(rootView)!!
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.rootView.layoutParams = params
        val recyclerView = binding.recyclerView
        adapter = DocumentAdapter()
        adapter.register(SceneLandingHelper::class, LandingGuideAdapter().apply {
            itemClickListener = CameraThread(this@RecommendListFactory)
        })
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return rootView
    }

    fun setData(context: Context, element: Any?) {
        // The cast is unchecked, so a null or non-list element throws here.
        val items = element as List<SceneLandingHelper>
        adapter.setData(items)
        // The whole list is redrawn, not just the changed rows.
        adapter.notifyDataSetChanged()
    }


}
