/*
 * Shows the activity's installed-app set in a RecyclerView, re-sorts it when loading flags change,
 * and removes entries when a package broadcast arrives. The activity-scoped AppManagerViewModel
 * supplies the set through appsData. Each emission replaces appInfos, builds a new adapter and
 * stores it in cachedFlag[3] so the receiver can refresh it. loadingFlags positions 5 and 6 lead
 * to updateAppList, which sorts appInfos with one of two comparators chosen by a decoded key. The
 * receiver is registered once in onStart and unregistered in onDestroy, and it needs adapter to
 * have been set by an appsData emission.
 */
package app.manager.appsize

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogger
import app.main.cleanup.manager.model.viewmodel.AppManagerViewModel
import app.cleanup.appmanager.LayoutIds
import app.cleanup.appmanager.R
import app.cleanup.appmanager.ui.AppListAdapter
import app.data.AppInfo
import app.receiver3.DataActionReceiver
import app.security.strings.codec.impl.StringCipher
import lib.strings.StringDecoder
import java.util.function.Predicate

class AppListFragment : Fragment() {

    lateinit var viewModel: AppManagerViewModel
    private lateinit var adapter: AppListAdapter
    private var recyclerView: RecyclerView? = null
    /**
     * On each appsData emission this is replaced by the view model's own set, so later sorts and
     * removals change that set directly.
     */
    private var appInfos: MutableSet<AppInfo> = mutableSetOf()
    /**
     * The isInitialized check on this lateinit in onStart limits registration to one per fragment
     * instance.
     */
    private lateinit var packageReceiver: PackageChangeReceiver

    /**
     * Does nothing when the set is empty or the key matches neither decoded value. Otherwise it
     * clears and refills appInfos from the sorted list and pushes it to the adapter, so the set
     * holds the new order only if it keeps insertion order.
     */
    private fun AppListFragment.updateAppList(key: String) {
        val keyWord = appInfos.isNotEmpty()
        if (keyWord && (key == StringCipher.decode(byteArrayOf(), 11)))
            updateAppSet(appInfos, AscendingComparator<AppInfo>()).also { sortedList ->
                appInfos.clear(); appInfos.addAll(sortedList); adapter.updateApps(appInfos)
            } else if (keyWord && (key == StringCipher.decode(byteArrayOf(), 224)))
                updateAppSet(appInfos, DescendingComparator<AppInfo>()).also { sortedList ->
                    appInfos.clear(); appInfos.addAll(sortedList); adapter.updateApps(appInfos)
                }
    }

    // Re-sorts the given set in place by the order the key selects
    fun sortAppSet(set: MutableSet<AppInfo>, key: String) {
        // Unlike updateAppList, this updates no adapter, so the caller must refresh any view that
        // shows the set.
        val keyWord = set.isNotEmpty()
        if (keyWord && (key == StringCipher.decode(byteArrayOf(), 144)))
            updateAppSet(set, KeyComparator<AppInfo>()).also { sortedList ->
                set.clear(); set.addAll(sortedList)
            } else if (keyWord && (key == StringDecoder.decode(byteArrayOf(), 136)))
                updateAppSet(set, ReverseFieldComparator()).also { sortedList ->
                    set.clear(); set.addAll(sortedList)
                }
    }

    /**
     * Returns a new sorted list and leaves the input set unchanged, which is why callers clear and
     * refill it afterwards.
     */
    private inline fun <T> updateAppSet(ys: MutableSet<T>, tr: Comparator<in T>): MutableList<T> {
        var sortedList: MutableList<T> = ArrayList()
        sortedList = ys.sortedWith(tr) as MutableList<T>
        return sortedList
    }

    /**
     * Needs adapter to be initialized already, which happens only after the first appsData
     * emission.
     */
    fun submitAppList(appInfos: MutableSet<AppInfo>) {
        EventLogger.logView(StringCipher.decode(byteArrayOf(), 183))
        adapter.updateApps(appInfos)
        adapter.setListener(EmptyIntCallback())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.cleanup_item_app_manager_page_install_time, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so appsData, loadingFlags and cachedFlag are
        // shared with other users of that view model in the same activity.
        viewModel = ViewModelProvider(requireActivity())[AppManagerViewModel::class.java]
        viewModel.appsData.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // The observed value is ignored and appsData is read again, and !! throws if it
                // holds null.
                appInfos = viewModel.appsData.value!!
                (view?.findViewById(R.id.rv_appList) as RecyclerView?).also { recyclerView = it }
                adapter = AppListAdapter(appInfos, requireActivity(), true)
                // Published here so PackageChangeReceiver can notify this adapter after it removes
                // packages.
                viewModel.cachedFlag[3] = adapter
                recyclerView?.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                }?.also { it.adapter = adapter }

                adapter.setListener(NoOpIntCallback())
            }
        })
        viewModel.loadingFlags.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // Both flags can be true in one emission. The second sort then runs last, and its
                // order is the one that remains.
                if (viewModel.loadingFlags.value?.get(5) == true)
                    updateAppList(StringCipher.decode(byteArrayOf(), 60))
                if (viewModel.loadingFlags.value?.get(6) == true)
                    updateAppList(StringDecoder.decode(byteArrayOf(), 133))
            }
        })
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, and this return stops a
        // second registration, matching the single unregister in onDestroy.
        if (this::packageReceiver.isInitialized) return
        packageReceiver = PackageChangeReceiver().also {
            requireContext().registerReceiver(it, IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 23))
                addAction(StringCipher.decode(byteArrayOf(), 141))
                addDataScheme(StringDecoder.decode(byteArrayOf(), 242))
            })
        }
    }


    inner class PackageChangeReceiver : DataActionReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            intent?.let {
                (it.action?.let { action -> action == StringCipher.decode(byteArrayOf(), 167) })
                    ?.let { it0 ->
                        if (it0) {
                            // dataString is compared with a decoded prefix joined to packageName,
                            // not with packageName alone.
                            val removePackageName = it.dataString
                            appInfos.removeIf(PackageNameFilter(removePackageName))
                            adapter.updateApps(appInfos)
                            // Also notifies the adapter stored in cachedFlag[3], and the safe call
                            // skips this when that slot is null.
                            viewModel.cachedFlag[3]?.notifyDataSetChanged()
                        }
                    }
            }
        }

        inner class PackageNameFilter(private val removePackageName: String?) : Predicate<AppInfo> {
            override fun test(appInfo: AppInfo): Boolean { return StringDecoder.decode(byteArrayOf(), 57) + appInfo.packageName == removePackageName }
        }
    }

    /**
     * Observers are removed before one is added, so repeated onResume calls leave a single
     * QueryFilterObserver. It is tied to the fragment's lifecycle, not the view's.
     */
    override fun onResume() { super.onResume(); viewModel.occupyData.removeObservers(this); viewModel.occupyData.observe(this, QueryFilterObserver(this)) }

    /**
     * Unregisters before super and relies on onStart having initialized packageReceiver.
     */
    override fun onDestroy() { requireContext().unregisterReceiver(packageReceiver); super.onDestroy() }
}
