/*
 * Loads the user-installed apps on an IO thread, lists them with their sizes in a RecyclerView,
 * and keeps that list in step with package broadcasts. loadApps fills appInfos and publishes a
 * filtered copy to the shared AppManagerViewModel's appsData. The appsData observer rebuilds the
 * adapter and the count and size labels, stores the adapter in cachedFlag[2] and sets loading flag
 * 3. The loadingFlags observer then re-sorts through sortApps. onStart registers PackageReceiver
 * once and onDestroy unregisters it; one broadcast action reloads the list, and another removes
 * the matching app and refreshes the labels.
 */
package app.manager.appsize

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.main.cleanup.manager.R
import app.data.AppInfo
import app.main.cleanup.manager.data.AppInfoRepository
import app.main.cleanup.manager.model.viewmodel.AppManagerViewModel
import app.cleanup.appmanager.ui.AppListAdapter
import app.ui.dialog.LoadingDialog
import app.protect.text.codec.impl.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import oooooOo.ooOO00OO.o00Oo
import app.receiver3.DataActionReceiver
import java.util.ArrayList
import java.util.LinkedHashSet

class AppSizeFragment : Fragment() {
    companion object {
        const val INIT_INDEX = 0

        /**
         * Hands the adapter the given set, or an empty LinkedHashSet when it is null, so the
         * adapter never receives null, then installs a NoOpPageChangeListener.
         */
        @JvmStatic
        fun refreshApps(appSizeFragment: AppSizeFragment, appsSet: MutableSet<AppInfo>?) {
            EventLogger.logView(StringDecoder.decode(byteArrayOf(), 183))
            val adapter = appSizeFragment.adapter
            adapter.updateApps(appsSet ?: LinkedHashSet())
            adapter.setListener(NoOpPageChangeListener())
        }

        /**
         * Sorts by copying into a list, clearing the set and re-adding, so the new order only
         * sticks because the set keeps insertion order. An empty set, or a key that matches
         * neither branch, leaves the set untouched; appSizeFragment is not read.
         */
        @JvmStatic
        fun sortSet(appSizeFragment: AppSizeFragment, appsSet: MutableSet<AppInfo>, sortByPackageName: String) {
            if (appsSet.isNotEmpty()) {
                when (sortByPackageName) {
                    o00Oo.o0o00oO0(byteArrayOf(), 155) -> {
                        var list: MutableList<AppInfo> = ArrayList()
                        list = appsSet.sortedWith(ReverseSizeComparator()) as MutableList<AppInfo>
                        appsSet.clear()
                        appsSet.addAll(list)
                    }
                    StringDecoder.decode(byteArrayOf(), 125) -> {
                        var list: MutableList<AppInfo> = ArrayList()
                        list = appsSet.sortedWith(AscendingSizeComparator()) as MutableList<AppInfo>
                        appsSet.clear()
                        appsSet.addAll(list)
                    }
                    else -> {}
                }
            }
        }

        /**
         * Sorts appInfos in place with the same copy, clear and re-add approach, then pushes it to
         * the adapter. It is driven by loading flags 3 and 4, and a key that matches no branch
         * changes nothing.
         */
        @JvmStatic
        fun sortApps(appSizeFragment: AppSizeFragment, sortByPackageName: String) {
            if (appSizeFragment.appInfos.isNotEmpty()) {
                when (sortByPackageName) {
                    o00Oo.o0o00oO0(byteArrayOf(), 235) -> {
                        var list: MutableList<AppInfo> = ArrayList()
                        list = appSizeFragment.appInfos.sortedWith(DescendingUsageComparator<AppInfo>()) as MutableList<AppInfo>
                        appSizeFragment.appInfos.clear()
                        appSizeFragment.appInfos.addAll(list)
                        appSizeFragment.adapter.updateApps(appSizeFragment.appInfos)
                    }
                    o00Oo.o0o00oO0(byteArrayOf(), 117) -> {
                        var list: MutableList<AppInfo> = ArrayList()
                        list = appSizeFragment.appInfos.sortedWith(NameComparator<AppInfo>()) as MutableList<AppInfo>
                        appSizeFragment.appInfos.clear()
                        appSizeFragment.appInfos.addAll(list)
                        appSizeFragment.adapter.updateApps(appSizeFragment.appInfos)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Holds the app count, and occupyView holds the adapter's total size as a short file size;
     * both are looked up on the host activity in onCreate.
     */
    lateinit var softNumber: TextView
    lateinit var occupyView: TextView

    /**
     * Replaced on every appsData change; the receiver calls updateApps on it, so it must be set
     * before a removal broadcast arrives.
     */
    lateinit var adapter: AppListAdapter
    lateinit var searchEdit: EditText

    lateinit var viewModel: AppManagerViewModel
    var recyclerView: RecyclerView? = null
    /**
     * After the first appsData change this is the same set object as the view model's value, so
     * later clear and addAll calls in loadApps also modify the published set.
     */
    var appInfos: MutableSet<AppInfo> = LinkedHashSet()
    var loadingDialog: LoadingDialog? = null
    /**
     * Set right after the first loadApps call starts, not when it finishes, so onResume does not
     * start a second load.
     */
    var dataLoaded = false
    lateinit var packageReceiver: PackageReceiver

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelProvider = ViewModelProvider(requireActivity())
        viewModel = viewModelProvider.get(AppManagerViewModel::class.java)
        viewModel.appsData.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                // Assumes appsData never changes to null; a null value would throw here.
                appInfos = viewModel.appsData.value!!
                recyclerView = view?.findViewById(R.id.rv_appList)
                adapter = AppListAdapter(appInfos, requireActivity(), true)
                softNumber.text = appInfos.size.toString()
                occupyView.text = Formatter.formatShortFileSize(getContext(), adapter.totalSize.toLong())
                // Slot 2 keeps the current adapter so the receiver can notify it through the view
                // model.
                viewModel.cachedFlag[2] = adapter
                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter
                adapter.notifyDataSetChanged()
                adapter.setListener(EmptyIntCallback2())
                // Only a non-empty list resets the flags and sets flag 3, which fires the
                // loadingFlags observer and sorts the list; an empty list leaves the flags as they
                // are.
                if (!appInfos.isEmpty()) {
                    viewModel.loadingFlags.value?.clear()
                    viewModel.updateFlag(3, true)
                }
            }
        })
        viewModel.loadingFlags.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                // Flags 3 and 4 each pick a sort key; if both are true, both sorts run in this
                // order and the second one decides the final order.
                if (viewModel.loadingFlags.value?.get(3) == true) {
                    sortApps(this@AppSizeFragment, o00Oo.o0o00oO0(byteArrayOf(), 219))
                }
                if (viewModel.loadingFlags.value?.get(4) == true) {
                    sortApps(this@AppSizeFragment, StringDecoder.decode(byteArrayOf(), 83))
                }
            }
        })
        viewModel.searchFlag.observe(viewLifecycleOwner, BooleanObserver)
        loadApps()
        dataLoaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads views from the activity's layout, not the fragment's, so the fragment must be
        // attached to an activity that has these ids, or the !! throws.
        searchEdit = activity?.findViewById<EditText>(R.id.search)!!
        val button = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        softNumber = activity?.findViewById<TextView>(R.id.soft_number)!!
        occupyView = activity?.findViewById<TextView>(R.id.occupy)!!
        val button2 = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)
    }

    override fun onDestroy() {
        // Needs onStart to have assigned packageReceiver first, since this lateinit field is read
        // with no isInitialized check.
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    /**
     * The work runs on an IO thread. Results and completion come back on the main thread, and a
     * loading dialog is shown from subscription until the stream ends.
     */
    @SuppressLint("CheckResult")
    fun loadApps() {
        EventLogger.logClick(StringDecoder.decode(byteArrayOf(), 176), o00Oo.o0o00oO0(byteArrayOf(), 86))
        val item = object : ObservableOnSubscribe<List<AppInfo>> {
            override fun subscribe(emitter: ObservableEmitter<List<AppInfo>>) {
                // config is read after load, and load is called again if config is still empty.
                AppInfoRepository.load(requireContext())
                val context = requireContext()
                val config = AppInfoRepository.config
                if (config.isEmpty()) {
                    AppInfoRepository.load(context)
                }
                val data = mutableListOf<AppInfo>()
                // Only user-installed apps are listed
                for (entry in config.filter { !it.value.isSystem }) {
                    data.add(entry.value)
                }
                emitter.onNext(data)
                emitter.onComplete()
            }
        }
        Observable.create(item)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(object : Consumer<Disposable> {
                // Runs on the thread that calls subscribe, which here is the main thread, so the
                // dialog can be built and shown directly.
                override fun accept(disposable: Disposable) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(requireContext())
                    }
                    // A local copy lets the nullable var property be used without repeated null
                    // checks.
                    val loadingDialog = loadingDialog
                    if (loadingDialog != null) {
                        loadingDialog.setCancelable(false)
                        loadingDialog.setCanceledOnTouchOutside(false)
                        loadingDialog.ivLoading.clearAnimation()
                        loadingDialog.ivLoading.startAnimation(loadingDialog.rotateAnimation)
                        loadingDialog.show()
                    }
                }
            })
            .doFinally(object : Action {
                // doFinally may run on the IO thread, so dismissal is posted to the UI thread;
                // once the fragment is detached, activity is null and nothing is posted.
                override fun run() {
                    activity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            loadingDialog?.dismiss()
                        }
                    })
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<List<AppInfo>> {
                    // Replaces the contents of appInfos in place rather than assigning a new set.
                    override fun accept(apps: List<AppInfo>) {
                        appInfos.clear()
                        appInfos.addAll(apps)
                    }
                },
                ErrorLogger,
                object : Action {
                    // For example, with five loaded apps where one is this package and one has
                    // size 0, three apps are published, and the appsData observer rebuilds the
                    // list from them.
                    override fun run() {
                        // Publish the loaded apps, leaving out this app itself and apps without a known size
                        viewModel.appsData.setValue(appInfos.filterTo(LinkedHashSet()) { it.packageName != requireContext().packageName && it.size != 0L })
                    }
                }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Removing observers first stops repeated resumes from stacking duplicate
        // SearchResultObserver instances.
        viewModel.occupyData.removeObservers(this)
        viewModel.occupyData.observe(this, SearchResultObserver(this))
        if (!dataLoaded) {
            loadApps()
        }
        // When searchFlag is true, the search text is cleared each time the fragment resumes.
        if (viewModel.searchFlag.value == true) {
            searchEdit.setText("")
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers only once across repeated onStart calls; the receiver stays registered while
        // the fragment is stopped, until onDestroy.
        if (this::packageReceiver.isInitialized) return
        packageReceiver = PackageReceiver()
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(byteArrayOf(), 133))
        filter.addAction(o00Oo.o0o00oO0(byteArrayOf(), 232))
        // A filter with a data scheme matches only intents that carry a URI of that scheme.
        filter.addDataScheme(StringDecoder.decode(byteArrayOf(), 221))
        requireContext().registerReceiver(packageReceiver, filter)
    }

    inner class PackageReceiver : DataActionReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            // The first action reloads the whole list through loadApps, and dataString is not
            // used.
            if (intent != null && intent.action != null && intent.action == StringDecoder.decode(byteArrayOf(), 170)) {
                val data = intent.dataString
                loadApps()
            }
            if (intent != null && intent.action != null && intent.action == o00Oo.o0o00oO0(byteArrayOf(), 243)) {
                val data = intent.dataString
                // Finds the first app whose prefixed package name equals dataString, clears its
                // selection state, and stops at that match.
                for (appInfo in appInfos) {
                    if (o00Oo.o0o00oO0(byteArrayOf(), 102) + appInfo.packageName == data) {
                        viewModel.selectionStates[appInfo.packageName] = false
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
                // Removes every entry that matches the same prefix and package comparison, then
                // refreshes the adapter, the adapter cached in the view model, and both labels.
                appInfos.removeIf(PackageNameMatcher(data))
                adapter.updateApps(appInfos)
                viewModel.cachedFlag[2]?.notifyDataSetChanged()
                softNumber.text = appInfos.size.toString()
                occupyView.text = Formatter.formatShortFileSize(getContext(), adapter.totalSize.toLong())
            }
        }

        /**
         * Concatenation never yields null, so a null dataString matches no app.
         */
        private inner class PackageNameMatcher(private val data: String?) : java.util.function.Predicate<AppInfo> {
            override fun test(appInfo: AppInfo): Boolean {
                return o00Oo.o0o00oO0(byteArrayOf(), 71) + appInfo.packageName == data
            }
        }
    }

    private object BooleanObserver : Observer<Any?> {
        override fun onChanged(o: Any?) {
            // The value is cast to Boolean? and then dropped; a value of any other type would
            // throw ClassCastException.
            val b = o as Boolean?
        }
    }

    /**
     * Errors from the load are consumed with no action; the dialog is still dismissed by
     * doFinally, and appsData keeps its previous value.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }
}
