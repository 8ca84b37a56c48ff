/*
 * Shows a vertically paged list of wallpapers passed in through the fragment arguments and lets
 * the user preview, download or apply the current one. initData reads the list and the start
 * position, registers item binders on a MultiTypeAdapter and attaches a paging layout manager
 * whose page listener is handed this fragment. showItemAt then either loads the page's image with
 * Glide or passes its URL to the lazily created video player. The preview button's displayed text
 * decides its action: it either shows a tip dialog or opens the live wallpaper chooser, or it
 * requests a reward ad and starts a download. currentPosition and wallpapers are shared by
 * isImageItem, isVideoItem and the click handlers, so initData must fill them before any of those
 * run.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import app.proxy.cache.EventDispatcher
import com.analytics.sdk.core.state.PlaybackState
import app.reward.dialog.RewardAdLoader
import com.app.main.base.ui.BaseMvpFragment
import app.util2.DimenUtil
import com.app.main.common.SavePathUtil
import com.app.main.common.binder.ExtraItem
import com.app.main.common.binder.ExtraItemBinder
import com.app.main.common.binder.OnlineConfig
import app.dialog.tips.WallpaperSettingWithBtnDialog
import com.app.main.common.model.Wallpaper
import app.cache.DownloadCallback
import app.cache.LogProvider
import com.app.main.common.widget.TipLayout
import lottery.state.VideoPlayerController
import com.app.main.wallpaper.R
import com.app.main.wallpaper.databinding.WallpaperFragmentDetailBinding
import app.wallpaper.dialog.WallpaperTipDialog
import app.wallpaper.detail.ui.ChildFragmentLambda
import app.wallpaper.detail.ui.PagerPageListener
import app.wallpaper.detail.ui.CloseClickListener
import app.wallpaper.detail.ui.downloadImage
import app.wallpaper.detail.ui.ThumbnailLoadLambda
import app.wallpaper.detail.ui.AppState
import com.mc.cpyr.module_wallpaper.view.widget.WallpaperInfoPopupWindow
import app.wallpaper.viewmodel.BitmapState
import com.bumptech.glide.Glide
import app.clicks.setOnDebouncedClick
import com.drakeet.multitype.MultiTypeAdapter
import base.common.util.display.ScreenUtils
import app.framework.baseAppComponent
import app.net.HttpClientFactory
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import com.tencent.mmkv.MMKV
import com.text.codec.core.impl.StringCodec

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import live.wallpaper.service.VideoWallpaperService

import okhttp3.Request

import oooooOo.ooOO00OO.o00Oo

/**
 * Registered under an ARouter path, so other modules open this fragment by that path instead of by
 * class.
 */
@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BaseMvpFragment<WallpaperFragmentDetailBinding, BitmapState>() {
    //popUpWindow
    private var popupWindow: WallpaperInfoPopupWindow? = null

    /**
     * Stays null until initData creates it; showItemAt dereferences it with !!, so calling it
     * earlier throws.
     */
    private var layoutManager: ViewPagerLayoutManager? = null
    /**
     * Flipped by every item click: true shows groupControls and hides the preview button, and
     * false does the reverse.
     */
    private var isControlsVisible = false
    private val adapter = MultiTypeAdapter()
    /**
     * Stays -1 until initData reads it from the arguments; isImageItem and isVideoItem index the
     * list with it, so any out-of-range value throws.
     */
    var currentPosition = -1
    /**
     * Replaced in initData by the parcelable list from the arguments, and that same list instance
     * becomes the adapter's items.
     */
    var wallpapers: List<Any> = mutableListOf()

    /**
     * Default MMKV instance, used in initLayout to remember that the first-use tip has been shown.
     */
    private val mmkvStore: MMKV = MMKV.defaultMMKV()

    /**
     * Created with this fragment on first use, which happens in the download branch of the preview
     * button.
     */
    val presenter by lazy { RewardAdLoader(this) }
    @get:JvmName("videoPlayer")
    private val player by lazy { VideoPlayerController(requireContext(), this) }
    /**
     * Read only in the video branch of the preview click: when false, a toast is shown instead of
     * touching the system wallpaper.
     */
    var isWallpaperSet: Boolean = false


    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     * NewInstanceFactory requires BitmapState to have a no-argument constructor, and
     * createViewModel returns this same instance.
     */
    val viewModel: BitmapState by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java)
    }

    companion object {
        private const val DEFAULT_POSITION = 0

        // Shows the image or starts the video of the item at the given position
        fun showItemAt(fragment: WallpaperDetailFragment, position: Int) {
            LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 175) + position)
            val itemView1 = fragment.layoutManager!!.findViewByPosition(position) //获取position位置的视图，若获取不到，则为null
            if (itemView1 == null) {
                LogProvider.logger.d(StringCodec.decode(byteArrayOf(), 131))
            } else {
                val itemView = fragment.layoutManager!!.findViewByPosition(position)
                if (itemView != null) {
                    // These ids must exist in the item layout; the !! casts throw if a bound item
                    // view lacks them.
                    val container: ViewGroup = itemView.findViewById(R.id.rl_container)!!
                    LogProvider.logger.d(StringCodec.decode(byteArrayOf(), 225))
                    val imgView: ImageView = container.findViewById(R.id.wallpaper_item_detail_img)!!
                    val playController: FrameLayout = container.findViewById(R.id.wall_paper_item_mediaContainer)!!
                    // Image pages pause the shared player first, so a video from an earlier page
                    // stops before the still image is loaded.
                    if (fragment.isImageItem()) {
                        LogProvider.logger.d(StringCodec.decode(byteArrayOf(), 188))
                        imgView.visibility = View.VISIBLE
                        fragment.getPlayer().pause()
                        // The override makes Glide decode at full screen size rather than at the
                        // image view's measured size.
                        Glide.with(imgView).load((fragment.wallpapers[position] as Wallpaper).url)
                            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                            .into(imgView)
                    } else if (fragment.isVideoItem()) {
                        //视频item
                        LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 28))
                        fragment.getPlayer().playUrl(
                            playController,
                            (fragment.wallpapers[position] as Wallpaper).url,
                            ThumbnailLoadLambda(fragment, imgView)
                        )
                    }
                }
            }
        }

    }

    /**
     * Returns true only when the item at currentPosition is a Wallpaper whose type equals a fixed
     * tag; ExtraItem or any other item gives false.
     */
    fun isVideoItem(): Boolean {
        return if (wallpapers[currentPosition] is Wallpaper) {
            val wallpaper = wallpapers[currentPosition] as Wallpaper
            wallpaper.type == o00Oo.o0o00oO0(byteArrayOf(), 91)
        } else {
            false
        }
    }

    override fun initData() {
        // With null arguments the defaults remain, an empty list and -1, and the title line below
        // then throws.
        arguments?.let {
            currentPosition = it.getInt(o00Oo.o0o00oO0(byteArrayOf(), 212))
            // The !! throws when the list is missing from the arguments.
            wallpapers = it.getParcelableArrayList<Parcelable>(o00Oo.o0o00oO0(byteArrayOf(), 71))!!
        }
        LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 63) + wallpapers.size)
        LogProvider.logger.d(StringCodec.decode(byteArrayOf(), 201) + currentPosition)
        // The current item is cast to Wallpaper without a check, so the start position must point
        // at a Wallpaper and not an ExtraItem.
        mView.tvTitle.text = (wallpapers[currentPosition] as Wallpaper).title
        // Wallpaper items are bound by OnlineConfig, whose item click toggles between the control
        // group and the preview button.
        adapter.register(Wallpaper::class, OnlineConfig(object : OnlineConfig.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                isControlsVisible = !isControlsVisible
                if (isControlsVisible) {
                    mView.groupControls.visibility = View.VISIBLE
                    mView.btnPreview.visibility = View.GONE
                } else {
                    mView.groupControls.visibility = View.GONE
                    mView.btnPreview.visibility = View.VISIBLE
                }
            }

        }))
        adapter.register(ExtraItem::class, ExtraItemBinder(this, StringCodec.decode(byteArrayOf(), 140)))
        adapter.items = wallpapers
        layoutManager = ViewPagerLayoutManager(activity)
        mView.recyclerView.adapter = adapter
        mView.recyclerView.layoutManager = layoutManager
        layoutManager!!.orientation = 1
        // The page listener receives this fragment, which is the only link from page changes back
        // to this fragment's state.
        layoutManager!!.pageChangeListener = PagerPageListener(this)
        // The text set here is compared in the click handler below, so the button's label also
        // serves as its mode.
        updatePlayButton()
        mView.btnPreview.setOnDebouncedClick {
            if (mView.btnPreview.getDefaultContent() == StringCodec.decode(byteArrayOf(), 205)) {
                EventDispatcher.dispatch(o00Oo.o0o00oO0(byteArrayOf(), 132))
                EventDispatcher.dispatch(o00Oo.o0o00oO0(byteArrayOf(), 1))
                if (isImageItem()) {
                    WallpaperTipDialog().show(parentFragmentManager, StringCodec.decode(byteArrayOf(), 199))
                } else if (isVideoItem()) {
                    if (isWallpaperSet) {
                        LogProvider.logger.d(StringCodec.decode(byteArrayOf(), 100))
                        // The current wallpaper is cleared first, and the live wallpaper check
                        // that follows then reads the state after that clear.
                        val wm = WallpaperManager.getInstance(requireContext())
                        wm.clearWallpaper()
                        // checks whether the live wallpaper service of this app is the current wallpaper
                        val context = requireContext()
                        var serviceRunning = false
                        // WallpaperManager returns null wallpaperInfo when the current wallpaper
                        // is not a live wallpaper, leaving serviceRunning false.
                        val wallpaperInfo = WallpaperManager.getInstance(context)?.wallpaperInfo
                        if (wallpaperInfo != null) {
                            val className = wallpaperInfo.component.className
                            LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 107) + className)
                            LogProvider.logger.d(
                                StringCodec.decode(byteArrayOf(), 222) + VideoWallpaperService::class.simpleName
                            )
                            LogProvider.logger.d(
                                StringCodec.decode(byteArrayOf(), 175) + VideoWallpaperService::class.qualifiedName
                            )
                            // Running means the active live wallpaper component's class name
                            // equals this app's service class name.
                            serviceRunning = className.isNotEmpty() &&
                                    className == VideoWallpaperService::class.qualifiedName
                        }
                        if (serviceRunning) {
                            Toast.makeText(baseAppComponent.application(), o00Oo.o0o00oO0(byteArrayOf(), 9), Toast.LENGTH_SHORT).show()
                        } else {
                            LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 174))
                            // The intent carries the service's ComponentName as an extra for
                            // whichever activity handles the action.
                            var intent = Intent()
                            intent.action = o00Oo.o0o00oO0(byteArrayOf(), 31)
                            intent.putExtra(
                                o00Oo.o0o00oO0(byteArrayOf(), 48),
                                ComponentName(requireContext(), VideoWallpaperService::class.java)
                            )
                            // A static field is the way the system-created service can reach this
                            // fragment, so it is set before the chooser is started.
                            VideoWallpaperService.callback = CloseClickListener(this)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(baseAppComponent.application(), o00Oo.o0o00oO0(byteArrayOf(), 148), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 142))
                //download wallpaper
                presenter.requestAd(
                    WallpaperSettingWithBtnDialog(),
                    childFragmentManager,
                    o00Oo.o0o00oO0(byteArrayOf(), 90),
                    ChildFragmentLambda(this)
                )
                // download
                if(isImageItem()){
                    // downloadImage runs on the IO dispatcher inside the base class's scope.
                    scope.launch(Dispatchers.IO) {
                        downloadImage()
                    }
                }else if(isVideoItem()){
                    val savePath = SavePathUtil.getVideoPath()
                    LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 244) + savePath)
                    val url = (wallpapers[currentPosition] as Wallpaper).downloadUrl
                    val listener = AppState(this)
                    val request = Request.Builder().url(url).build()
                    val client = HttpClientFactory.create(false, false)
                    // IntRef is a mutable byte counter shared with the callback, which OkHttp's
                    // enqueue runs on a background thread; the 2048-byte buffer is reused for each
                    // read.
                    val downloaded = Ref.IntRef()
                    downloaded.element = 0
                    val buffer = ByteArray(2048)
                    val file = File(savePath)
                    // Any earlier file at the save path is deleted, so the new download does not
                    // mix with old bytes.
                    if (file.exists()) {
                        file.delete()
                    }
                    client.newCall(request).enqueue(DownloadCallback(file, buffer, downloaded, listener))
                }
            }
        }
    }

    override fun initLayout() {
        // Going back dispatches two events and then finishes the whole activity, not just this
        // fragment.
        mView.ivBack.setOnClickListener {
            EventDispatcher.dispatch(o00Oo.o0o00oO0(byteArrayOf(), 111))
            EventDispatcher.dispatch(o00Oo.o0o00oO0(byteArrayOf(), 108))
            requireActivity().finish()
        }
        mView.ivMore.setOnDebouncedClick {
            LogProvider.logger.d(o00Oo.o0o00oO0(byteArrayOf(), 95))
            // Each click builds a new popup and overwrites the stored reference.
            popupWindow = WallpaperInfoPopupWindow(requireActivity())
            val popup = popupWindow
            if (popup != null) {
                // The -150dp x offset shifts the popup left of the more icon's left edge.
                popup.showAsDropDown(mView.ivMore, DimenUtil.dp2px(-150f), 0)
                //popupWindow显示主要界面变暗操作
                val lp = requireActivity().window.attributes
                // Dims the whole window by lowering its alpha to 0.7 while the popup is shown.
                lp.alpha = 0.7f
                requireActivity().window.attributes = lp
            }
        }

        //check if first use
        val first = mmkvStore.decodeInt(StringCodec.decode(byteArrayOf(), 51), 0)
        // A missing flag reads as 0, so the tip shows once and the flag is then written as 1.
        if (first == 0) {
            mmkvStore.encode(o00Oo.o0o00oO0(byteArrayOf(), 133), 1)
            val tipLayout = TipLayout(requireContext())
            // Adding the tip to the window's decor view lets it cover the entire window, not just
            // this fragment's views.
            tipLayout.decorView = requireActivity().window.decorView as ViewGroup
            tipLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tipLayout.decorView!!.addView(tipLayout)

        }
    }

    fun isImageItem(): Boolean {
        return if (wallpapers[currentPosition] is Wallpaper) {
            val wallpaper = wallpapers[currentPosition] as Wallpaper
            wallpaper.type == StringCodec.decode(byteArrayOf(), 160)
        } else {
            false
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val binding = WallpaperFragmentDetailBinding.inflate(
            inflater,
            container, false
        )
        return binding
    }

    override fun createViewModel(): BitmapState {
        return viewModel
    }

    /**
     * Both branches show the play icon; only the label differs, depending on
     * PlaybackState.isEnabled.
     */
    fun updatePlayButton() {
        if (PlaybackState.isEnabled()) {
            mView.btnPreview.setContent(o00Oo.o0o00oO0(byteArrayOf(), 85))
            mView.btnPreview.setPlayImgVisible(true)
        } else {
            mView.btnPreview.setContent(StringCodec.decode(byteArrayOf(), 6))
            mView.btnPreview.setPlayImgVisible(true)
        }

    }

    /**
     * The first call creates the lazy player, and every later call returns that same controller.
     */
    fun getPlayer(): VideoPlayerController {
        return player
    }
}
