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
import com.analytics.sdk.core.EventTracker
import com.analytics.sdk.core.state.PlaybackState
import com.app.main.base.dialog.DialogPresenter
import com.app.main.base.ui.BaseMvpFragment
import com.app.main.base.util.DisplayUtil
import com.app.main.common.SavePathUtil
import com.app.main.common.binder.ExtraItem
import com.app.main.common.binder.ExtraItemBinder
import com.app.main.common.binder.OnlineConfig
import com.app.main.common.dialog.DownloadDialogFragment
import com.app.main.common.model.Wallpaper
import app.cache.DownloadCallback
import com.app.main.common.util.LogHelper
import com.app.main.common.widget.TipLayout
import com.app.main.player.VideoPlayer
import com.app.main.wallpaper.R
import com.app.main.wallpaper.databinding.WallpaperFragmentDetailBinding
import com.app.main.wallpaper.dialog.WallpaperDialogFragment
import com.app.main.wallpaper.view.fragment.DownloadDialogCallback
import com.app.main.wallpaper.view.fragment.PageChangeListener
import com.app.main.wallpaper.view.fragment.VideoDownloadListener
import com.app.main.wallpaper.view.fragment.VideoStartCallback
import com.app.main.wallpaper.view.fragment.WallpaperSetCallback
import com.app.main.wallpaper.view.popup.MorePopupWindow
import app.wallpaper.viewmodel.BitmapState
import com.bumptech.glide.Glide
import app.clicks.setOnDebouncedClick
import com.lib.base.core.app.adapter.MultiTypeAdapter
import com.lib.base.core.app.global.ScreenUtil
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

@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BaseMvpFragment<WallpaperFragmentDetailBinding, BitmapState>() {
    //popUpWindow
    private var popupWindow: MorePopupWindow? = null

    private var layoutManager: ViewPagerLayoutManager? = null
    private var isControlsVisible = false
    private val adapter = MultiTypeAdapter()
    private var currentPosition = -1
    private var wallpapers: List<Any> = mutableListOf()

    private val mmkvStore: MMKV = MMKV.defaultMMKV()

    private val presenter by lazy { DialogPresenter(this) }
    private val player by lazy { VideoPlayer(requireContext(), this) }
    private var isWallpaperSet: Boolean = false


    private val viewModel: BitmapState by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java)
    }

    companion object {
        private const val DEFAULT_POSITION = 0

        // Shows the image or starts the video of the item at the given position
        fun showItemAt(fragment: WallpaperDetailFragment, position: Int) {
            LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 175) + position)
            val itemView1 = fragment.layoutManager!!.oo000Oo(position) //获取position位置的视图，若获取不到，则为null
            if (itemView1 == null) {
                LogHelper.logger().d(StringCodec.decode(byteArrayOf(), 131))
            } else {
                val itemView = fragment.layoutManager!!.oo000Oo(position)
                if (itemView != null) {
                    val container: ViewGroup = itemView.findViewById(R.id.rl_container)
                    LogHelper.logger().d(StringCodec.decode(byteArrayOf(), 225))
                    val imgView: ImageView = container.findViewById(R.id.wallpaper_item_detail_img)
                    val playController: FrameLayout = container.findViewById(R.id.wall_paper_item_mediaContainer)
                    if (fragment.isImageItem()) {
                        LogHelper.logger().d(StringCodec.decode(byteArrayOf(), 188))
                        imgView.visibility = View.VISIBLE
                        fragment.getPlayer().pause()
                        Glide.with(imgView).load((fragment.wallpapers[position] as Wallpaper).url)
                            .override(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
                            .into(imgView)
                    } else if (fragment.isVideoItem()) {
                        //视频item
                        LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 28))
                        fragment.getPlayer().play(
                            playController,
                            (fragment.wallpapers[position] as Wallpaper).url,
                            VideoStartCallback(fragment, imgView)
                        )
                    }
                }
            }
        }

    }

    private fun isVideoItem(): Boolean {
        return if (wallpapers[currentPosition] is Wallpaper) {
            val wallpaper = wallpapers[currentPosition] as Wallpaper
            wallpaper.type == o00Oo.o0o00oO0(byteArrayOf(), 91)
        } else {
            false
        }
    }

    override fun initData() {
        arguments?.let {
            currentPosition = it.getInt(o00Oo.o0o00oO0(byteArrayOf(), 212))
            wallpapers = it.getParcelableArrayList<Parcelable>(o00Oo.o0o00oO0(byteArrayOf(), 71))!!
        }
        LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 63) + wallpapers.size)
        LogHelper.logger().d(StringCodec.decode(byteArrayOf(), 201) + currentPosition)
        mView.tvTitle.text = (wallpapers[currentPosition] as Wallpaper).title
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
        layoutManager!!.ooooOoOo(1)
        layoutManager!!.pageChangeListener = PageChangeListener(this)
        updatePlayButton()
        mView.btnPreview.setOnDebouncedClick {
            if (mView.btnPreview.getDefaultContent() == StringCodec.decode(byteArrayOf(), 205)) {
                EventTracker.onEvent(o00Oo.o0o00oO0(byteArrayOf(), 132))
                EventTracker.onEvent(o00Oo.o0o00oO0(byteArrayOf(), 1))
                if (isImageItem()) {
                    WallpaperDialogFragment().show(parentFragmentManager, StringCodec.decode(byteArrayOf(), 199))
                } else if (isVideoItem()) {
                    if (isWallpaperSet) {
                        LogHelper.logger().d(StringCodec.decode(byteArrayOf(), 100))
                        val wm = WallpaperManager.getInstance(requireContext())
                        wm.clearWallpaper()
                        // checks whether the live wallpaper service of this app is the current wallpaper
                        val context = requireContext()
                        var serviceRunning = false
                        val wallpaperInfo = WallpaperManager.getInstance(context)?.wallpaperInfo
                        if (wallpaperInfo != null) {
                            val className = wallpaperInfo.component.className
                            LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 107) + className)
                            LogHelper.logger().d(
                                StringCodec.decode(byteArrayOf(), 222) + VideoWallpaperService::class.simpleName
                            )
                            LogHelper.logger().d(
                                StringCodec.decode(byteArrayOf(), 175) + VideoWallpaperService::class.qualifiedName
                            )
                            serviceRunning = className.isNotEmpty() &&
                                    className == VideoWallpaperService::class.qualifiedName
                        }
                        if (serviceRunning) {
                            Toast.makeText(baseAppComponent.application(), o00Oo.o0o00oO0(byteArrayOf(), 9), Toast.LENGTH_SHORT).show()
                        } else {
                            LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 174))
                            var intent = Intent()
                            intent.action = o00Oo.o0o00oO0(byteArrayOf(), 31)
                            intent.putExtra(
                                o00Oo.o0o00oO0(byteArrayOf(), 48),
                                ComponentName(requireContext(), VideoWallpaperService::class.java)
                            )
                            VideoWallpaperService.callback = WallpaperSetCallback(this)
                            startActivity(intent)
                        }
                    } else {
                        Toast.makeText(baseAppComponent.application(), o00Oo.o0o00oO0(byteArrayOf(), 148), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                EventTracker.onEvent(StringCodec.decode(byteArrayOf(), 142))
                //download wallpaper
                presenter.showDialog(
                    DownloadDialogFragment(),
                    childFragmentManager,
                    o00Oo.o0o00oO0(byteArrayOf(), 90),
                    DownloadDialogCallback(this)
                )
                // download
                if(isImageItem()){
                    scope.launch(Dispatchers.IO) {
                        viewModel.saveImage(wallpapers[currentPosition] as Wallpaper)
                    }
                }else if(isVideoItem()){
                    val savePath = SavePathUtil.getVideoPath()
                    LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 244) + savePath)
                    val url = (wallpapers[currentPosition] as Wallpaper).downloadUrl
                    val listener = VideoDownloadListener(this)
                    val request = Request.Builder().url(url).build()
                    val client = HttpClientFactory.create(false, false)
                    val downloaded = Ref.IntRef()
                    downloaded.element = 0
                    val buffer = ByteArray(2048)
                    val file = File(savePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    client.newCall(request).enqueue(DownloadCallback(file, buffer, downloaded, listener))
                }
            }
        }
    }

    override fun initLayout() {
        mView.ivBack.setOnClickListener {
            EventTracker.onEvent(o00Oo.o0o00oO0(byteArrayOf(), 111))
            EventTracker.onEvent(o00Oo.o0o00oO0(byteArrayOf(), 108))
            requireActivity().finish()
        }
        mView.ivMore.setOnDebouncedClick {
            LogHelper.logger().d(o00Oo.o0o00oO0(byteArrayOf(), 95))
            popupWindow = MorePopupWindow(requireActivity())
            val popup = popupWindow
            if (popup != null) {
                popup.showAsDropDown(mView.ivMore, DisplayUtil.dp2px(-150), 0)
                //popupWindow显示主要界面变暗操作
                val lp = requireActivity().window.attributes
                lp.alpha = 0.7f
                requireActivity().window.attributes = lp
            }
        }

        //check if first use
        val first = mmkvStore.decodeInt(StringCodec.decode(byteArrayOf(), 51), 0)
        if (first == 0) {
            mmkvStore.encode(o00Oo.o0o00oO0(byteArrayOf(), 133), 1)
            val tipLayout = TipLayout(requireContext())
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
        val binding = WallpaperFragmentDetailBinding.inflate(
            inflater,
            container, false
        )
        return binding
    }

    override fun createViewModel(): BitmapState {
        return viewModel
    }

    private fun updatePlayButton() {
        if (PlaybackState.isEnabled()) {
            mView.btnPreview.setContent(o00Oo.o0o00oO0(byteArrayOf(), 85))
            mView.btnPreview.setPlayImgVisible(true)
        } else {
            mView.btnPreview.setContent(StringCodec.decode(byteArrayOf(), 6))
            mView.btnPreview.setPlayImgVisible(true)
        }

    }

    fun getPlayer(): VideoPlayer {
        return player
    }
}
