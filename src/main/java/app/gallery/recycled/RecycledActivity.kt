/*
 * Hosts a two-tab pager of recycled photos and keeps its action and select buttons in step with
 * the chosen tab. refreshItemLists splits allItems into completedItems and pendingItems by
 * matchesKeyword. It then enables the buttons only when the list for the current tab has entries.
 * Assigning currentTab reruns this through ChangeObserver. getSelectedItems gives callers the live
 * list for that tab, listeners built in initViews receive the activity itself, and the shared
 * ImageSelection selection is emptied in onDestroy.
 */
package app.gallery.recycled

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.arch.viewmodel.IViewModelProvider
import app.gallery.R
import app.gallery.data.entity.MediaItem
import app.gallery.databinding.CleanupxActivityRecycledBinding
import app.gallery.task.ImageSelection
import app.gallery.ui.NfFragmentScenesResultBinding
import app.gallery.ui.PageSelectionListener
import app.gallery.ui.RecycledPhotoFragment
import app.gallery.ui.SelectedItemsObserver
import app.gallery.ui.SelectionClickListener
import app.gallery.viewmodel.MediaRepository
import app.gallery.viewmodel.RecycledViewModel
import app.gallery.viewmodel.RecycledViewModel.RecycledViewModelFactory
import app.ui.base2.BaseBindingActivity
import app.ui.base2.BaseViewModel2
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.ProgressClickListener
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Route(path = "/gallery/recycled")
class RecycledActivity : BaseBindingActivity(), IViewModelProvider<BaseViewModel2> {

    /**
     * Casts the base class's mBinding to this screen's binding type on each access.
     */
    private val binding
        get() = mBinding as CleanupxActivityRecycledBinding

    /**
     * Built on first access, so the factory and the database DAO are only touched once something
     * reads viewModel.
     */
    override val viewModel: BaseViewModel2 by lazy { createViewModel() }

    /**
     * Full set of items that refreshItemLists splits; completedItems and pendingItems are derived
     * from it and rebuilt on each refresh.
     */
    val allItems = mutableListOf<MediaItem>()
    val completedItems = mutableListOf<MediaItem>()
    val pendingItems = mutableListOf<MediaItem>()

    /**
     * Every assignment, even of the same value, runs refreshItemLists through
     * ChangeObserver.afterChange; the initial value does not trigger a refresh.
     */
    var currentTab: String by ChangeObserver(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 182))

    companion object{

        @JvmStatic
        fun RecycledActivity.refreshItemLists() {
            // With nothing loaded, both buttons are disabled and the sublists are not rebuilt.
            if(allItems.isEmpty()){
                setButtonsEnabled(false)
            }else{
                // Cleared before refilling so that repeated refreshes don't duplicate entries.
                completedItems.clear()
                pendingItems.clear()
                allItems.forEach {
                    if (it.matchesKeyword()) {
                        completedItems.add(it)
                    } else {
                        pendingItems.add(it)
                    }
                }
                when {
                    currentTab == o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 133) && completedItems.isEmpty() -> {
                        setButtonsEnabled(false)
                    }
                    currentTab == oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 182) && pendingItems.isEmpty() -> {
                        setButtonsEnabled(false)
                    }
                    else -> {
                        setButtonsEnabled(true)
                    }
                }

            }
        }

        @JvmStatic
        fun RecycledActivity.getSelectedItems() =
            when (currentTab) {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 129) -> completedItems
                else -> pendingItems
            }

    }


    /**
     * When disabled, both buttons drop to half opacity and ignore taps; when enabled, they are
     * fully opaque and clickable.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.tvAction.isClickable = true
            binding.tvSelect.isClickable = true
            binding.tvAction.alpha = 1f
            binding.tvSelect.alpha = 1f
        } else {
            binding.tvAction.isClickable = false
            binding.tvSelect.isClickable = false
            binding.tvAction.alpha = 0.5f
            binding.tvSelect.alpha = 0.5f
        }
    }

    /**
     * Inner so that afterChange can call refreshItemLists on this activity; it ignores the old and
     * new values and recomputes from allItems.
     */
    inner class ChangeObserver<T>(
        initialValue: T
    ) : ObservableProperty<T>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: T,
            newValue: T
        ) {
            refreshItemLists()
        }
    }


    /**
     * 初始化控件
     */
     override fun initViews() {

       binding.toolbarLayout.toolbar.setTitle(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73))
       binding.toolbarLayout.toolbar.setNavigationOnClickListener { finish() }

        val window = window
        val view = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.ooOo0o(byteArrayOf(), 201, window, 0)
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oOOo0Ooo(byteArrayOf(), 173, view, 1280)
        //允许布局延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // Short-edges mode lets content draw into the cutout area on API 28 and up; the
            // attributes are assigned back so the window applies the change.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
         //设置ViewPager
        val fragmentList = mutableListOf<Fragment>()
        val titleList = ArrayList<String>()
        titleList.add(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 76))
        titleList.add(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 60))

        for (title in titleList) {
            binding.tabLayout.run {
                // Passing tabCount == 0 selects only the first tab added.
                addTab(newTab().apply { setText(title) }, tabCount == 0)
            }
        }
        // Fragments are added in the same order as titleList, so page index i matches tab title i.
        fragmentList.add(
            RecycledPhotoFragment.newInstance(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 142))
        )
        fragmentList.add(
            RecycledPhotoFragment.newInstance(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 140))
        )

        binding.viewPager.adapter = NfFragmentScenesResultBinding(
            this,
            fragmentList,
            titleList,
            supportFragmentManager,
            1
        )
        binding.viewPager.addOnPageChangeListener(PageSelectionListener(this))
        // Linked after the adapter and page listener are set, so the tabs follow the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tvAction.setOnClickListener(ProgressClickListener( this))
        binding.tvSelect.setOnClickListener(SelectionClickListener(this))


        ImageSelection.getInstance().selectedItems.observe(this, SelectedItemsObserver(this))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared selection when this screen is destroyed, so any other observer of
        // ImageSelection sees no selected items.
        ImageSelection.getInstance().selectedItems.value = ArrayList()
    }

    fun createViewModel(): BaseViewModel2 {

        // ViewModelProvider returns the RecycledViewModel already stored for this activity when
        // one exists; it uses the factory, with a repository over galleryDao, only to create a new
        // one.
        return ViewModelProvider(this, RecycledViewModelFactory(
            MediaRepository(
                GalleryDataBase.instanceLazy.value.galleryDao,
            )
        )).get(
            RecycledViewModel::class.java
        )
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {

    }

    /**
     * Layout id the base activity uses for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.cleanupx_activity_recycled
    }
}
