/*
 * Hosts a two-page app manager screen with a search box, sort popups anchored under the tabs, and
 * an uninstall button. onCreate binds the views, gets the view model and observes its three live
 * values, and builds the tabs from a title list with custom views. It then attaches a pager of two
 * fragments, which is kept in step with the tabs by a page listener and a tab-selection listener.
 * Listener objects receive the activity itself, so the popup, tab and search behaviour runs
 * through its public fields and methods. onCreate must run first, because showPopupWindow reads
 * the tab views and the view model that it assigns.
 */
package app.manager

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import app.cleanup.appmanager.feature.R
import app.main.cleanup.manager.model.viewmodel.AppManagerViewModel
import app.manager.appsize.AppListFragment
import app.manager.appsize.PopupDismissHandler
import app.manager.appsize.RadioChoiceListener
import app.manager.appsize.FocusAnimationListener
import app.manager.appsize.SearchTextWatcher
import app.manager.appsize.TabClickListener
import app.manager.appsize.AppSizeFragment
import app.manager.appsize.FinishClickListener
import app.manager.appsize.ClearSearchListener
import app.manager.appsize.EmptyMapObserver
import app.manager.appsize.NoOpBooleanObserver
import app.manager.appsize.SearchTextObserver
import app.manager.appsize.TabSelectionListener
import app.cleanup.appmanager.ui.TabPagerAdapter
import app.lib.common.base.util.log.AppLog
import app.core.invoke.call.InvokeHelper
import app.core.text.codec.impl.StringDecoder
import app.common.base.BaseActivity
import androidx.lifecycle.ViewModelProvider
import framework.text.TextDecoder

@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : BaseActivity() {

    companion object {
        /**
         * Page index the pager opens on in onCreate; 0 is the first fragment, AppSizeFragment.
         */
        const val defaultIndex = 0
    }

    /**
     * Public lateinit views and helpers assigned in onCreate; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var titleLayout: LinearLayout
    lateinit var searchInput: EditText
    lateinit var searchButton: ImageView
    lateinit var toolbar: Toolbar
    lateinit var viewModel: AppManagerViewModel
    lateinit var fragments: ArrayList<Fragment>
    lateinit var pagerAdapter: TabPagerAdapter
    lateinit var searchCloseButton: ImageView
    lateinit var unInstallButton: LinearLayout
    lateinit var unInstallSizeText: TextView
    lateinit var middleLayout: LinearLayout
    lateinit var firstTab: TabLayout.TabView
    lateinit var secondTab: TabLayout.TabView
    lateinit var thirdTab: TabLayout.TabView
    /**
     * Nullable rather than lateinit, so each use in this class goes through a safe call.
     */
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    /**
     * Holds the most recently shown popup; each call to showPopupWindow replaces it with a new
     * instance.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Picks one of three popup layouts by comparing popupChoice with decoded strings, and falls
     * back to the install-time layout when nothing matches. It pre-checks the two radio buttons
     * from loadingFlags, shows the popup under a tab, and hands later checks and the dismiss to
     * listeners built with the same choice.
     */
    fun showPopupWindow(popupChoice: String) {
        val layoutInflater = LayoutInflater.from(this)
        val layoutId = when (popupChoice) {
            TextDecoder.decode(byteArrayOf(), 209) -> R.layout.cleanup_app_manager_popup_window_app_size
            TextDecoder.decode(byteArrayOf(), 241) -> R.layout.cleanup_app_manager_popup_window_use_frequency
            else -> R.layout.cleanup_app_manager_popup_window_install_time
        }
        val inflate = layoutInflater.inflate(layoutId, null)
        val btnOne = inflate.findViewById<RadioButton>(R.id.btnOne)!!
        val btnTwo = inflate.findViewById<RadioButton>(R.id.btnTwo)!!
        when (popupChoice) {
            TextDecoder.decode(byteArrayOf(), 227) -> {
                // Each branch reads two entries of loadingFlags; if the value is null or an entry
                // is not true, that button stays unchecked.
                if (viewModel.loadingFlags.getValue()?.get(3) == true) {
                    btnOne.isChecked = true
                }
                if (viewModel.loadingFlags.getValue()?.get(4) == true) {
                    btnTwo.isChecked = true
                }
            }
            TextDecoder.decode(byteArrayOf(), 214) -> {
                if (viewModel.loadingFlags.getValue()?.get(1) == true) {
                    btnOne.isChecked = true
                }
                if (viewModel.loadingFlags.getValue()?.get(2) == true) {
                    btnTwo.isChecked = true
                }
            }
            else -> {
                if (viewModel.loadingFlags.getValue()?.get(5) == true) {
                    btnOne.isChecked = true
                }
                if (viewModel.loadingFlags.getValue()?.get(6) == true) {
                    btnTwo.isChecked = true
                }
            }
        }
        val popupList = inflate.findViewById<RadioGroup>(R.id.popupList)!!
        // The width follows the anchor tab's measured width plus 100 px and the height is fixed at
        // 200 px; for a 300 px tab this gives 400 by 200.
        popupWindow = PopupWindow(
                inflate,
                secondTab.width + 100, 200
        )
        popupWindow!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_pop_window))
        // With an outside-touchable popup, a tap outside it dismisses it, which triggers
        // PopupDismissHandler.
        popupWindow!!.isOutsideTouchable = true
        // If no branch matches, the popup is created but never shown, although both listeners
        // below are still attached.
        when (popupChoice) {
            StringDecoder.decode(byteArrayOf(), 146) -> {
                popupWindow!!.showAsDropDown(secondTab, 0, 0)
            }
            TextDecoder.decode(byteArrayOf(), 1) -> {
                popupWindow!!.showAsDropDown(thirdTab, 0, 0)
            }
            StringDecoder.decode(byteArrayOf(), 198) -> {
                popupWindow?.showAsDropDown(firstTab, 0, 0)
            }
        }

        popupList.setOnCheckedChangeListener(RadioChoiceListener(this, popupChoice))
        popupWindow?.setOnDismissListener(PopupDismissHandler(this, popupChoice))
    }

    /**
     * Rebuilds the custom view of tab `choice` with the given drawable and a title. Three titles
     * are added and the first is removed, so only choices 0 and 1 index the list; choice 2 throws
     * IndexOutOfBoundsException.
     */
    fun updateTabItem(background: Int, choice: Int) {
        val listTitle = ArrayList<String>()
        listTitle.add(StringDecoder.decode(byteArrayOf(), 106))
        listTitle.add(TextDecoder.decode(byteArrayOf(), 84))
        listTitle.add(StringDecoder.decode(byteArrayOf(), 192))
        listTitle.removeAt(0)

        val view =
                LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
        val tv = view.findViewById<TextView>(R.id.tv)!!
        val iv = view.findViewById<ImageView>(R.id.popup_item_checkbox)!!
        iv.background = resources.getDrawable(background)
        tv.text = listTitle[choice]
        val tabItem = tabLayout?.getTabAt(choice)
        // The old custom view is cleared before the freshly inflated one is set on the same tab.
        tabItem?.customView = null
        val tabItem2 = tabLayout?.getTabAt(choice)
        tabItem2?.customView = view
    }

    /**
     * Does nothing when the token is null, for example when the focused view is not attached to a
     * window.
     */
    fun hideKeyboard(token: IBinder?) {
        token?.let {
            val im = getSystemService(TextDecoder.decode(byteArrayOf(), 72)) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * On ACTION_DOWN, hides the keyboard when an EditText has focus and the touch falls outside
     * its bounds in window coordinates. Example: a field at left 20, top 100 that is 300 by 50
     * spans x 20 to 320; a touch at x 400 hides the keyboard. The comparisons are strict, so a
     * touch exactly on an edge counts as outside.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            var shouldHideInput = v != null && v is EditText
            if (shouldHideInput) {
                v as EditText
                val leftTop = intArrayOf(0, 0)
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                val bottom = top + v.height
                val right = left + v.width
                shouldHideInput = !(ev.x > left && ev.x < right
                        && ev.y > top && ev.y < bottom)
            }
            if (shouldHideInput) {
                hideKeyboard(v?.windowToken)
            }
        }
        // The event is always passed on, so the view underneath still gets the touch.
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ResourceType", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)
        // The decor view returned here is passed on to InvokeHelper together with a numeric flag
        // value.
        val decorView = InvokeHelper.invokeOnWindow(byteArrayOf(), 201, window, 0)
        InvokeHelper.invokeOnView(byteArrayOf(), 173, decorView, 1280)
        // Cutout modes exist only from API 28; short-edges mode lets the window lay out into the
        // display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =   WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp

        }

        titleLayout = findViewById(R.id.title_layout)!!
        toolbar = findViewById(R.id.header_toolbar)!!
        viewPager = findViewById(R.id.viewPager)!!
        tabLayout = findViewById(R.id.tabs)!!
        searchInput = findViewById(R.id.search)!!
        searchButton = findViewById(R.id.search_button)!!
        searchCloseButton = findViewById(R.id.search_close_button)!!
        middleLayout = findViewById(R.id.middle_text)!!
        unInstallButton = findViewById(R.id.unInstall_btn)!!
        unInstallSizeText = findViewById(R.id.unInstall_btn_size)!!
        unInstallButton = findViewById(R.id.unInstall_btn)!!

        // The view model is scoped to this activity, so the fragments and listeners that look it
        // up through the activity share one instance.
        viewModel = ViewModelProvider(this).get(AppManagerViewModel::class.java).apply {
            selectedSizeText.observe(this@AppManagerActivity, SearchTextObserver(this@AppManagerActivity))
            loadingFlags.observe(this@AppManagerActivity, EmptyMapObserver)
            searchFlag.observe(this@AppManagerActivity, NoOpBooleanObserver)
        }

        titleLayout.setBackgroundResource(android.R.color.transparent)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.app_manager_back, null)
        toolbar.setNavigationOnClickListener(FinishClickListener(this))
        toolbar.setTitleTextColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 4)))
        toolbar.title = StringDecoder.decode(byteArrayOf(), 161)
        searchInput.setOnFocusChangeListener(FocusAnimationListener(this))
        searchCloseButton.setOnClickListener(ClearSearchListener(this))
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        unInstallButton.setOnClickListener(TabClickListener(this))

        val titleList = ArrayList<String>()
        titleList.add(TextDecoder.decode(byteArrayOf(), 234))
        titleList.add(StringDecoder.decode(byteArrayOf(), 44))
        titleList.add(TextDecoder.decode(byteArrayOf(), 171))

        // Three titles are added and the first is dropped, leaving two tabs to match the two
        // fragments.
        titleList.removeAt(0)
        for (i in titleList.indices) {
            val tab = tabLayout?.newTab()
            tab?.setText(titleList[i])
            // Only the first tab added is selected, because tabCount is 0 only for that one.
            tab?.let { tabLayout?.addTab(it, (tabLayout?.tabCount ?: 0) == 0) }
        }

        val popIcon = R.drawable.app_manager_pop_up
        // Gives each tab a custom view showing its title and the popup indicator icon, replacing
        // the default tab text view.
        for (i in titleList.indices) {
            val view = LayoutInflater.from(this)
                    .inflate(R.layout.cleanup_app_manager_tab_item, null)

            val tv = view.findViewById<TextView>(R.id.tv)!!
            val iv = view.findViewById<ImageView>(R.id.popup_item_checkbox)!!
            tv.text = titleList[i]
            iv.background = resources.getDrawable(popIcon)
            val tabItem = tabLayout?.getTabAt(i)
            tabItem?.customView = view
            }

        val tabItem0 = tabLayout?.getTabAt(0)
        val tabItem1 = tabLayout?.getTabAt(1)

        // Tab 0's view is stored as secondTab and tab 1's as firstTab; showPopupWindow sizes and
        // anchors its popups by these names.
        secondTab = tabItem0?.view!!
        firstTab = tabItem1?.view!!

        fragments = ArrayList()
        fragments.add(AppSizeFragment())
        fragments.add(AppListFragment())

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = defaultIndex
        // A limit of 3 is more than the two pages, so both fragments stay created while swiping.
        viewPager?.offscreenPageLimit = 3

        // This listener moves the tab indicator when pages are swiped; tab taps go to
        // TabSelectionListener, which is given the activity.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.let {
            val listener = TabSelectionListener(this)
            it.addOnTabSelectedListener(listener)
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // On each resume, checks an app op for this app's uid and package and logs whether it is
        // granted.
        val tag = TextDecoder.decode(byteArrayOf(), 197)
        val message = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 204))
        val appOpsManager = getSystemService(StringDecoder.decode(byteArrayOf(), 197)) as AppOpsManager
        val mode =
            appOpsManager.checkOpNoThrow(StringDecoder.decode(byteArrayOf(), 127), Process.myUid(), packageName)
        // When the op mode is MODE_DEFAULT, the result falls back to a permission check for the
        // caller or this app; otherwise it is true only for MODE_ALLOWED. The boolean is appended
        // to the message and logged.
        AppLog.d(
            tag,
            message.append(
                if (mode == AppOpsManager.MODE_DEFAULT)
                    checkCallingOrSelfPermission(StringDecoder.decode(byteArrayOf(), 222)) == PackageManager.PERMISSION_GRANTED
                else mode == AppOpsManager.MODE_ALLOWED
            ).toString()
        )
    }

}
