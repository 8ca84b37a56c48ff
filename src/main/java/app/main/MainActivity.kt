/*
 * Runs the app's main tabbed screen, opened through the "/app/main" route. initWithBundle stores
 * the launch intent's data URI, hooks up a finish-on-message receiver and a lifecycle observer,
 * and starts the startup task in the background. initViews then fills the shared ItemRegistry,
 * wires the TabsManager to the TabLayout and ViewPager, and registers actionReceiver for local
 * broadcasts. getTabs builds the visible tabs from the registry's summary, updateTab reacts to
 * each tab change and handles the stored deep link once, and refresh sets badges and picks the
 * starting tab. onDestroy clears the registry map and unregisters the receiver.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import cn.wvandroidutq.hdyctsalloy.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.H5Play
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.base2.BaseBindingActivity
import app.tabs.TabsView
import app.tabs.TabsObserver
import app.tabs.TabUtils
import app.functional.Tag
import app.functional.startup.StartupTasks
import app.arch.viewmodel.IViewModelProvider
import app.arch.livedata.ObserverWrapper
import app.base.recents.excludeFromRecentsIfNeeded
import app.support.LogUtils
import app.support.launch.FeatureLauncher
import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppProxy
import ui.tab.badge.BadgeView
import app.badge.item.BadgeItem
import app.data.model.ModelManager
import app.data.registry.ItemRegistry
import app.main.databinding.ActivityMainBinding
import app.main.viewmodel.MainViewModel
import app.main.viewmodel.MainViewModelFactory
import app.main.viewmodel.ServiceBadgeProvider
import app.main.viewmodel.ChatBadgeProvider
import app.main.tabs.ToolsTab
import app.main.tabs.SpeedTab
import app.main.tabs.NetworkTab
import app.main.tabs.ShareTab
import app.main.tabs.BaseTab
import app.main.tabs.WalletTab
import app.main.tabs.FeedTab
import app.main.tabs.VideoTab2
import app.main.tabs.MessageTab
import app.main.tabs.ProfileTab
import app.main.tabs.ChatMenuItem
import app.main.tabs.ServiceMenuItem
import app.main.tabs.CoinMenuItem
import app.main.tabs.SettingsMenuItem
import app.main.tabs.FeedbackMenuItem
import app.main.tabs.AboutMenuItem
import app.main.tabs.GameMenuItem
import app.main.tabs.NewsMenuItem
import app.main.tabs.ShopMenuItem
import app.main.tabs.VideoTab
import app.main.tabs.HelpMenuItem
import app.main.tabs.DiscoverTab
import app.ui.tab.item.TabItem
import app.ui.tab.item.TabStyle

/**
 * Provides the tab layout and pager to the tab machinery through TabsView, and the screen's
 * MainViewModel through IViewModelProvider.
 */
@Route(path = "/app/main")
class MainActivity : BaseBindingActivity(),
    TabsView,
    IViewModelProvider<MainViewModel>,
    Tag {
    /**
     * Launch data as a string, or null when the intent carried none; onNewIntent replaces it and
     * handleDeepLink reads it.
     */
    var dataUri: String? = null
    /**
     * Lets updateTab call handleDeepLink only on its first call with a non-null item; later tab
     * changes skip it.
     */
    var firstLaunch: Boolean = true
    /**
     * Built on first access, which is inside initViews; the activity is passed for both
     * constructor arguments.
     */
    val tabsManager: TabsManager by lazy { TabsManager(this, this) }
    /**
     * Runs before initViews; note that any KHReceiver message ends the activity no matter what its
     * parameter holds.
     */
    override fun initWithBundle(bundle: Bundle?) {
        dataUri = intent.data?.toString()
        LogUtils.logDebug(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 45), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 10) + dataUri + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                byteArrayOf(),
                139
            ) + bundle)
        excludeFromRecentsIfNeeded()
        EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 7))

        KHReceiver(object : KHReceiver.Listener {
            override fun onMessage(param: String) {
                finish()
            }
        }).observe(this)

        // The same GuideLifecycle.instance receives this activity's lifecycle events alongside any
        // other owner it is added to.
        lifecycle.addObserver(GuideLifecycle.instance)

        // GlobalScope.launch with no dispatcher runs the task on Dispatchers.Default, off the main
        // thread, and the job is not cancelled when this activity is destroyed.
        val task = StartupTasks.task
        GlobalScope.launch { task.execute() }
    }


    override fun getLayoutId(): Int = R.layout.y7y

    /**
     * The cast assumes mBinding was inflated as ActivityMainBinding; any other binding throws
     * ClassCastException here and in getViewPager.
     */
    override fun getTabLayout(): TabLayout = (mBinding as ActivityMainBinding).tabLayout

    override fun getViewPager(): ViewPager = (mBinding as ActivityMainBinding).viewPager

    override fun initViews() {
        window.apply {
            val view = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.ooOo0o(
                byteArrayOf(),
                201,
                this,
                0
            )
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOOo0Ooo(byteArrayOf(), 173, view, 1280)
            // From Android P the window is allowed to draw into the short-edge display cutout;
            // attributes is assigned back so the window applies the changed params.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        // These TabStyle values are shared settings, so they are set before refreshTabs below
        // builds the tabs.
        TabStyle.textSize = 12.0f
        TabStyle.bottomTextRes = R.color.o5a

        (mBinding as ActivityMainBinding).viewPager.offscreenPageLimit = 5

        // Every tab and menu item must be registered before refreshTabs runs, because getTabs
        // finds items in itemMap by type; onDestroy clears that map, so a recreated activity
        // registers new instances.
        ItemRegistry.instance.apply {
            register(ToolsTab())
            register(SpeedTab())
            register(DiscoverTab())
            register(FeedTab())
            register(NetworkTab())
            register(WalletTab())
            register(ShareTab())
            register(BaseTab())
            register(VideoTab())
            register(MessageTab())
            register(ProfileTab())
            register(ChatMenuItem())
            register(ServiceMenuItem())
            register(CoinMenuItem())
            register(SettingsMenuItem())
            register(HelpMenuItem())
            register(FeedbackMenuItem())
            register(AboutMenuItem())
            register(GameMenuItem())
            register(NewsMenuItem())
            register(ShopMenuItem())
            register(VideoTab2())
        }


        // set listener and attach
        with(this.tabsManager) {
            // The selection listener is added before setupWithViewPager, so it is already in place
            // when the tab layout is linked to the pager.
            tabBar.getTabLayout().addOnTabSelectedListener(this.tabSelectedListener)
            tabBar.getTabLayout().setupWithViewPager(this.tabBar.getViewPager())
            this.refreshTabs()
            val data = AppProxy.readyLiveData()
            // Tab updates follow AppProxy readiness through a TabsObserver, observed with the
            // activity's lifecycle so delivery stops once it is destroyed.
            data.observe(lifecycleOwner, ObserverWrapper(TabsObserver<Boolean>(this)))
            // The TabsManager also receives the activity's lifecycle events from here on.
            lifecycleOwner.lifecycle.addObserver(this)
        }

        // actions handled by actionReceiver
        val filter = IntentFilter().apply {
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 195))
            addAction(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 90))
            addAction(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 248))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 162))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 179))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 175))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 232))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 177))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 108))
            addAction(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 116))
            addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 103))
            addAction(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 167))
        }
        // Local broadcasts reach only receivers in this process; this registration is undone in
        // onDestroy. An action must be both in the filter above and handled in onReceive's when,
        // or it is never acted on.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.actionReceiver, filter)
    }

    /**
     * Returns null when the registry has no summary or the summary lists no items. Otherwise each
     * summary item is matched to its registered TabItem by type, unmatched types are dropped, and
     * a non-null item name replaces the tab title. Example: summary items (type A, name "X"),
     * (type B, no name), (type C, not registered) give [tab A titled "X", tab B with its own
     * title].
     */
    override fun getTabs(): List<TabItem>? {
        val ints = ItemRegistry.instance
        val itemMap = ints.summary
        if (itemMap == null) {
            LogUtils.logDebug(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 136), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 37))
            return null
        }
        val items = itemMap.items
        if (items.isNullOrEmpty()) {
            LogUtils.logDebug(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 250), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 136))
            return null
        }
        return items.mapNotNull { item ->
            val tab = ints.itemMap[item.type]
            // apply changes the registered instance itself, so the new title stays in itemMap
            // after this call.
            tab?.apply { title = item.name ?: title }
            return@mapNotNull tab
        }
    }

    /**
     * Called for each tab change; logs the index and item, then works only with a non-null item.
     */
    override fun updateTab(index: Int, item: TabItem?) {
        val tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 62)
        val builder = StringBuilder()
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OoOoOo(byteArrayOf(), 129, builder, index)
        LogUtils.logDebug(
                tag,
                builder.append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                    byteArrayOf(),
                    107
                )).append(item).toString())
        // A null item returns before the deep link check, so firstLaunch is still true for the
        // next call.
        item?:return
        TabUtils.sendTabChanged(this@MainActivity, item.getType(), false)
        // 一次性
        if (firstLaunch) {
            firstLaunch = false
            // 处理深度链接
            handleDeepLink()
        }
        // Only an item registered under this type is reported; unknown types are skipped.
        ItemRegistry.instance.itemMap[item.getType()]?.report()

        // 1280 is layout-stable plus layout-fullscreen; 9216 is layout-fullscreen plus the light
        // status bar, which makes status icons dark, used for items that are not selectable. The
        // light status bar flag needs Android M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = if (item.isSelectable()) 1280 else 9216
        }
    }

    /**
     * Puts a count of 1 on tabs whose text matches either badge keyword, sends a tab change for
     * type 4, then selects the starting tab.
     */
    override fun refresh() {
        LogUtils.logDebug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 165))
        val tabLayout = this.getTabLayout()

        LogUtils.logDebug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 113), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                byteArrayOf(),
                12
            ))
        // Tabs with null text are skipped; the first keyword is checked first, so a tab matching
        // both gets only the service badge.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let {
                it.text?.let { text ->
                    if (text.contains(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 41),
                            ignoreCase = true)
                    ) {
                        BadgeView.getNotificationCenter().setNumbers(
                                BadgeItem(
                                    1,
                                    ServiceBadgeProvider(this)
                                ))
                    } else if (text.contains(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 112),
                            ignoreCase = true)
                    ) {
                        BadgeView.getNotificationCenter().setNumbers(
                                BadgeItem(
                                    1,
                                    ChatBadgeProvider(this)
                                ))
                    }
                }
            }
        }
        TabUtils.sendTabChanged(this, 4, true)

        // The channel is -1 with no summary and then nothing is selected; otherwise it is total
        // once AppProxy is ready to start, else count. Example: total 2 and count 0 select tab 2
        // when ready and tab 0 before.
        val channel = when (val config = ItemRegistry.instance.summary) {
            null -> {
                LogUtils.logDebug(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 253),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87))
                -1
            }
            else -> {
                if (AppProxy.isReadyToStart()) config.total else config.count
            }
        }
        if (channel >= 0) {
            tabsManager.selectTab(channel)
        }
    }

    /**
     * Clearing the shared map here means the next initViews starts from an empty registry; the
     * receiver is unregistered so no broadcast reaches a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ItemRegistry.instance.itemMap.clear()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.actionReceiver)
    }

    /**
     * Created with the activity and registered in initViews. A null intent or action is ignored.
     */
    val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val action = it.action
                if (action != null) {
                    LogUtils.logDebug(
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 4),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 138) + action
                    )
                    // 启动Activity
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                        startActivity(Intent(this@MainActivity, MainActivity::class.java))
                    }

                    // Some actions map to a route string that is opened below; the others select
                    // tabs or navigate directly and yield null. Unmatched actions return without
                    // further work.
                    val target: String? = when (action) {
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            55
                        ) -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            124
                        )
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 225) -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            124
                        )
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 192) -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                            byteArrayOf(),
                            212
                        )
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 19) -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                            byteArrayOf(),
                            212
                        )
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            41
                        ) -> {
                            // Two selections run back to back: 100 first, then 101.
                            tabsManager.selectTab(100)
                            tabsManager.selectTab(101)
                            null
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            76
                        ) -> {
                            tabsManager.selectTab(200)
                            null
                        }
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 250) -> {
                            tabsManager.selectTab(3)
                            null
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            174
                        ) -> {
                            tabsManager.selectTab(300)
                            null
                        }
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                            byteArrayOf(),
                            175
                        ) -> {
                            tabsManager.selectTab(4)
                            null
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            170
                        ) -> { ARouter.getInstance().build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                            byteArrayOf(),
                            171
                        )).navigation()
                            null
                        }
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 155) -> {
                            ARouter.getInstance().build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                                byteArrayOf(),
                                171
                            )).navigation()
                            null
                        }
                        // The navigation result is used only if it is an H5Play; a null or other
                        // result skips canPlay.
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 141) -> {
                            (ARouter.getInstance().build(
                                oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                                    byteArrayOf(),
                                    19
                                )
                            ).navigation() as? H5Play)?.canPlay(this@MainActivity)
                            null
                        }
                        else -> return
                    }
                    // Only a non-null, non-empty target is navigated to, so the null branches stop
                    // here.
                    target?.takeIf { it.isNotEmpty() }?.let {
                        ARouter.getInstance().build(it).navigation()
                    }
                }
            }
        }
    }

    /**
     * Replaces dataUri with the new intent's data, null when it has none, and handles it at once
     * without checking firstLaunch. The activity's intent property is not replaced here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dataUri = intent?.data?.toString()
        handleDeepLink()
    }

    /**
     * Does nothing when dataUri is null. Prefixes are tested in order and only the first match
     * acts; a URI matching none is ignored. dataUri is not cleared, so each call acts on the
     * stored value again.
     */
    fun handleDeepLink() {
        dataUri?.also { dataUri ->
            LogUtils.logDebug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 74), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 51) + dataUri)
            if (dataUri.startsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                    byteArrayOf(),
                    165
                ))
            ) {
                // The model is set before the broadcast goes out, so receivers see the new model
                // when it arrives.
                ModelManager.setModel(Model.LOTTERY)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                    byteArrayOf(),
                    52
                )))
            } else if (dataUri.startsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                    byteArrayOf(),
                    215
                ))
            ) {
                ModelManager.setModel(Model.PHRASE)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                    byteArrayOf(),
                    159
                )))
            } else if (dataUri.startsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                    byteArrayOf(),
                    215
                ))
            ) {
                ModelManager.setModel(Model.SCRATCH)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                    byteArrayOf(),
                    70
                )))
            } else if (dataUri.startsWith(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 115))) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 4)))
            } else if (dataUri.startsWith(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(
                            byteArrayOf(),
                            122
                        ))
            ) {
                FeatureLauncher.instance.launch(this)
            }
        }
    }


    /**
     * Each read calls ViewModelProvider.get, which returns the one MainViewModel kept in this
     * activity's ViewModelStore; the factory is used only when that instance is first created.
     */
    override val viewModel: MainViewModel
        get() = ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)

    /**
     * Runs once when the class is initialized; the call's return value is not kept.
     */
    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 124)
        }
    }
}
