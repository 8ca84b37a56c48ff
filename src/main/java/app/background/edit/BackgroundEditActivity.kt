package app.background.edit

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.molule_change_background.sticker.StickerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.proxy.cache.EventDispatcher
import app.framework.base.lib.ui.activity.BaseActivity
import app.modules.main.changebg.R
import app.folder.adapter.ThumbnailAdapter
import app.modules.main.changebg.databinding.ChangeBgActivityEditBinding
import app.changebg.edit.handler.ActivityResultFinisher
import app.changebg.edit.handler.ChangeBgPickerClick
import app.changebg.edit.handler.DialogEventObserver
import app.changebg.edit.handler.EditPanelVisibilityLambda
import app.changebg.edit.handler.ExitCheckLambda
import app.changebg.edit.handler.ExitTipClick
import app.changebg.edit.handler.ImageLoadCoroutine
import app.changebg.edit.handler.ImageLoadObserver
import app.changebg.edit.handler.ImagePathObserver
import app.changebg.edit.handler.ItemsChangedObserver
import app.changebg.edit.handler.OpenDialogLambda
import app.changebg.edit.handler.PageItemClickListener
import app.changebg.edit.handler.ContentSourceWrapper
import app.changebg.edit.handler.SaveClickAction
import app.changebg.edit.handler.ScrollSyncListener
import app.changebg.edit.handler.StickerLoadObserver
import app.changebg.edit.handler.StickerTouchListener
import app.changebg.edit.handler.TabsChangedObserver
import app.changebg.edit.handler.TextObserver
import app.background.viewmodel.EditLiveData
import app.dialog.tips.ChangeBgHandleImageAniDialog
import app.dialog.tips.ChangeBgTipsDialog
import app.cache.LogProvider
import app.data.model.ImageItem
import app.camera.result.vm.ChangeBgMainViewModel
import app.text.crypt.core.impl.StringDecoder
import app.clicks.setOnDebouncedClick
import support.text.TextDecoder

/**
 * ARouter registers this activity under this path, so other modules can open it by the path string
 * instead of by class reference.
 */
@Route(path = "/change/background/edit")
class BackgroundEditActivity : BaseActivity() {

    // 初始化ViewModel，指定工厂来源
    val editViewModel: ChangeBgMainViewModel by lazy {
        // NewInstanceFactory builds the view model through its no-argument constructor. The
        // instance is held by this activity's ViewModelStore, so it is created on first access and
        // survives configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }

    /**
     * This uses the same scoping as editViewModel but a different class, so the two keep separate
     * state. This one carries the LiveData that initViews observes and readExtras seeds.
     */
    val mainViewModel: EditLiveData by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(EditLiveData::class.java)
    }

    // 延迟初始化
    val adapterProvider by lazy { ChangeBgHandleImageAniDialog() }

    // UI变量声明
    lateinit var binding: ChangeBgActivityEditBinding

    /**
     * This reads binding on first access, so touching stickerView before readExtras has assigned
     * binding throws UninitializedPropertyAccessException.
     */
    val stickerView: StickerView by lazy { binding.stickerView }


    var isEditing = false

    /**
     * This is assigned only inside readExtras, and only when the intent carries extras. Because it
     * is lateinit, reading it in any other case throws.
     */
    private lateinit var title: String

    lateinit var subtitle: String

    lateinit var sourcePath: String

    // region Initialization and Lifecycle
    var isLoading = false

    lateinit var adapter: ThumbnailAdapter

    /**
     * position and type get their values from Bundle.getInt, which returns 0 when the key is
     * absent, so 0 also covers a missing extra.
     */
    var position = 0
    var type = 0
    var tabIndex = 0
    var selectedIndex = -1

    var cache: HashMap<Int, List<Int>> = HashMap()

    /**
     * The list is horizontal and not reversed. initViews hands this same instance to the thumbnail
     * RecyclerView.
     */
    val layoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    var items: MutableList<ImageItem> = ArrayList()

    /**
     * This method uses binding throughout, and binding is created in readExtras, so readExtras
     * must have run before this.
     */
    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The cutout mode field exists only from API 28. SHORT_EDGES lets the layout extend into a
        // notch on the short screen edges.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // 内容延伸到状态栏下方，状态栏使用深色图标
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 221))
        // The sticker view is left unlocked and constrained. A redraw is then requested both
        // directly and through the message queue, so the new flags take effect.
        stickerView.locked = false
        stickerView.invalidate()
        stickerView.constrained = true
        stickerView.postInvalidate()

        // Each click handler receives this activity, which lets it reach the activity's fields,
        // binding and view models.
        binding.run {
            backButton.setOnDebouncedClick(ExitCheckLambda(this@BackgroundEditActivity))
            toolbar.apply {

                titleView.setOnDebouncedClick(ExitTipClick(this@BackgroundEditActivity))
                confirmButton.setOnDebouncedClick(ChangeBgPickerClick(this@BackgroundEditActivity))
                editButton.setOnDebouncedClick(OpenDialogLambda(this@BackgroundEditActivity))
            }
        }

        binding.bottomBar.cancelButton.setOnDebouncedClick(EditPanelVisibilityLambda(this))

        binding.bottomBar.saveButton.setOnDebouncedClick(SaveClickAction(this))
        // MainScope runs on the main dispatcher. The launched coroutine's own scope is passed as
        // the argument to ImageLoadCoroutine.
        MainScope().launch { ImageLoadCoroutine(this@BackgroundEditActivity)(this) }

        // Observe ViewModel's LiveData to react to changes
        mainViewModel.savedPath.observe(this, ImageLoadObserver(this))
        // Every observer is bound to this activity as LifecycleOwner. Deliveries stop once the
        // activity is destroyed, and an observer gets the latest value when the activity becomes
        // active.
        mainViewModel.progressText.observe(this, TextObserver<Any?>(this))
        // readExtras writes sourcePath into errorText and subtitle into progressText, so these
        // observers receive those strings once the activity is started.
        mainViewModel.errorText.observe(this, StickerLoadObserver<Any?>(this))
        mainViewModel.resultData.observe(this, ImagePathObserver<Any?>(this))

        mainViewModel.imagePath.observe(this, ContentSourceWrapper<Any?>(this))

        mainViewModel.dialogEvent.observe(this, DialogEventObserver<Any?>(this))
        // The adapter is created before the RecyclerView setup below, which reads it through the
        // qualified this.
        adapter = ThumbnailAdapter(items) // 初始化数据适配器
        // 初始化 RecyclerView
        binding.thumbnails.list.apply {
            // Inside apply, an unqualified adapter or layoutManager would mean the RecyclerView's
            // own properties, so the activity's fields are named explicitly.
            adapter = this@BackgroundEditActivity.adapter
            layoutManager = this@BackgroundEditActivity.layoutManager
            // LinearSnapHelper makes a fling settle with the item nearest the center aligned to
            // the center.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)
        }

        adapter.setOnItemClickListener(PageItemClickListener(this))

        binding.thumbnails.list.setOnTouchListener(StickerTouchListener(this))

        binding.thumbnails.list.addOnScrollListener(ScrollSyncListener(this))
        // loadData is called before the observers are attached. LiveData hands the latest value to
        // a new observer, so results set in between are still delivered.
        editViewModel.loadData()
        editViewModel.bgData.observe(this, ItemsChangedObserver<Any?>(this))
        editViewModel.bgTypesData.observe(this, TabsChangedObserver<Any?>(this))
    }
    // endregion

    fun showEditDialog(
        url: String,
        text: String
    ) {
        EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 239))
        // url and text reach ChangeBgTipsDialog as fragment arguments, stored under keys the
        // dialog must read back with the same values.
        val bundle = Bundle().apply {
            putString(TextDecoder.decode(byteArrayOf(), 44), url)
            putString(TextDecoder.decode(byteArrayOf(), 183), text)
        }
        val dialog = ChangeBgTipsDialog()
        dialog.arguments = bundle
        val alertDialogFragment = dialog
            .showNowAndReturnResult(
                supportFragmentManager,
                StringDecoder.decode(byteArrayOf(), 180)
            )
        // The dialog's result is forwarded to ActivityResultFinisher, which is built with this
        // activity and called with each emitted value.
        alertDialogFragment.subscribe { ActivityResultFinisher(this)(it) }
    }

    /**
     * 读取Intent传递的参数
     */
    override fun readExtras(extras: Bundle?) {
        // The layout is inflated and binding assigned here, before any extras are read, so this is
        // the first point at which binding is usable.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.change_bg_activity_edit
        )
        // The extras are read from the activity intent, not from the extras parameter. When the
        // intent has no extras, none of the lateinit strings are assigned.
        intent.extras?.let { bundle ->
            position = bundle.getInt(TextDecoder.decode(byteArrayOf(), 237))
            LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 102) + position)
            type = bundle.getInt(StringDecoder.decode(byteArrayOf(), 233))
            LogProvider.logger.log(StringDecoder.decode(byteArrayOf(), 110) + type)
            // Wrapping getString in a string template turns a missing key into the literal text
            // "null" instead of a null value.
            title = "${bundle.getString(TextDecoder.decode(byteArrayOf(), 114))}"
            LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 19) + title)
            subtitle = "${bundle.getString(TextDecoder.decode(byteArrayOf(), 210))}"
            LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 185) + subtitle)
            sourcePath =
                "${bundle.getString(StringDecoder.decode(byteArrayOf(), 54))}"
            LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 234) + sourcePath)
            // This pushes sourcePath and subtitle into the LiveData that initViews observes.
            mainViewModel.errorText.value = sourcePath
            mainViewModel.progressText.value = subtitle
        }
    }

    companion object {
        const val ZERO = 0
    }
}
