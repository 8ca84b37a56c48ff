/*
 * Shows the app list from an activity-scoped AppManagerViewModel in a RecyclerView and reorders it
 * when the ViewModel's loading flags ask for it. onCreate must set viewModel before
 * onActivityCreated registers observers on it. Each appsData emission replaces apps and builds a
 * new adapter over it. Companion helpers let other code push a new set or re-sort, and they need
 * an adapter from that first emission.
 */
package app.manager.appsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.EventLogger
import app.cleanup.appmanager.ui.AppListAdapter
import app.data.AppInfo
import app.text.StringDecoder
import app.main.cleanup.manager.model.viewmodel.AppManagerViewModel
import support.text.TextDecoder

/**
 * 负责展示 AppManagerViewModel 提供的应用列表。
 */
class AppManagerFragment : Fragment() {
    /**
     * Comes from the activity's ViewModelProvider, so fragments of the same activity share this
     * instance.
     */
    lateinit var viewModel: AppManagerViewModel
    lateinit var adapter: AppListAdapter
    var recyclerView: RecyclerView? = null

    var apps: MutableSet<AppInfo> = mutableSetOf()


    /**
     * Runs after onCreateView, so view?.findViewById can find the list.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.appsData.observe(viewLifecycleOwner, Observer { data ->
            apps = viewModel.appsData.value!!
            recyclerView = view?.findViewById(R.id.rv_appList)
            adapter = AppListAdapter(apps, requireActivity(), false)
            // Gives the ViewModel this adapter at key 1.
            viewModel.cachedFlag[1] = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            recyclerView?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setListener(NoOpPageListener())
        })

        viewModel.loadingFlags.observe(viewLifecycleOwner, Observer {
            // The two flags are checked separately, so if both are true both sorts run and the
            // second order stays.
            if (viewModel.loadingFlags.value?.get(1) == true) {
                handleEvent(this, StringDecoder.decode(byteArrayOf(), 240))
            }
            if (viewModel.loadingFlags.value?.get(2) == true) {
                handleEvent(this, TextDecoder.decode(byteArrayOf(), 162))
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchEdt = activity?.findViewById<EditText>(R.id.search)!!
        val selectApps=activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        val uninstall_btn=activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        viewModel = ViewModelProvider(requireActivity()).get(AppManagerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cleanup_item_app_manager_page_use_frequency, container, false)

    override fun onResume() {
        super.onResume()
        // The activity is the lifecycle owner, so this observer outlives the fragment's view, and
        // each resume registers another one.
        viewModel.occupyData.observe(requireActivity(), AppFilterObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Throws UninitializedPropertyAccessException if appsData has not yet emitted, because
         * adapter is unset.
         */
        fun submitApps(fragment: AppManagerFragment, s: MutableSet<AppInfo>) {
            EventLogger.logView(StringDecoder.decode(byteArrayOf(), 183))
            fragment.adapter.updateApps(s)
            fragment.adapter.setListener(NoOpIntListener())
        }

        // 按事件对应的排序方式重排应用列表并刷新
        fun handleEvent(fragment: AppManagerFragment, event: String) {
            // An empty set, or an event that matches neither key, leaves the list unchanged.
            if (fragment.apps.isNotEmpty()) {
                when (event) {
                    StringDecoder.decode(byteArrayOf(), 190) -> {
                        val sortApps = mutableListOf<AppInfo>()
                        // The sorted copy is taken before clear, because clear empties the source.
                        // The new order shows only if the set keeps insertion order, as a
                        // LinkedHashSet does.
                        sortApps.addAll(fragment.apps.sortedWith(AscendingKeyComparator()).toMutableList())
                        fragment.apps.clear()
                        fragment.apps.addAll(sortApps)
                        fragment.adapter.notifyDataSetChanged()
                    }
                    StringDecoder.decode(byteArrayOf(), 146) -> {
                        val sortApps = mutableListOf<AppInfo>()
                        sortApps.addAll(fragment.apps.sortedWith(ReverseTimeComparator()).toMutableList())
                        fragment.apps.clear()
                        fragment.apps.addAll(sortApps)
                        fragment.adapter.notifyDataSetChanged()                    }

                }

            }
        }

        fun getViewModel(fragment: AppManagerFragment): AppManagerViewModel {
            return fragment.viewModel
        }
    }

}
