/*
 * Runs the wallpaper screen on a WallpaperViewModel shared with the host activity, and switches
 * its layout between a tab strip with content and a fallback tab container depending on whether
 * Wi-Fi is connected. onCreateView ties the view model's primaryConfig and tags LiveData to
 * observers that receive this fragment. Each onResume re-subscribes to uiState: ShowLoading shows
 * the progress bar and status text, while ShowError and ShowEmpty hide them through hideLoading.
 * The action button restarts loadWallpaper, and updateTabStyle gives a tab its custom view and
 * styles it as selected or unselected. All view access casts binding to WallpaperFragmentBinding,
 * so createBinding must keep returning that type.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.framework.AppComponentHolder
import app.network.isWifiConnected
import app.core.modules.common.base.BaseFragment
import app.common.base.BaseViewModel
import app.core.modules.common.base.ShowEmpty
import app.core.modules.common.base.ShowError
import app.core.modules.common.base.ShowLoading
import app.lib.common.base.util.log.AppLog
import app.core.modules.wallpaper.R
import app.core.modules.wallpaper.databinding.WallpaperFragmentBinding
import app.wallpaper.detail.ui.WallpaperTabFragment
import app.wallpaper.detail.ui.ContentSourceWrapper as WallpaperTabsObserver
import app.wallpaper.detail.ui.WallpaperTypesObserver
import app.wallpaper.viewmodel.WallpaperViewModel
import codec.bytes.ByteDecoder
import app.data.model.ImageListData
import app.clicks.setOnDebouncedClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

/**
 * Registered with ARouter under this path, so it can be looked up by that string.
 */
@Route(path = "/wallpaper/main")
class WallpaperFragment : BaseFragment() {

    override fun showError(message: String) {

    }



    /**
     * Scoped to requireActivity, so every fragment of the same activity gets one shared instance;
     * the first access throws if the fragment is not attached, and NewInstanceFactory needs a
     * no-argument constructor.
     */
    val viewModel: WallpaperViewModel by lazy {
        ViewModelProvider(
            this.requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(WallpaperViewModel::class.java)
    }

    // 用于存放创建的标签 Fragment 列表
    val itemList: kotlin.collections.MutableList<WallpaperTabFragment> by lazy {
        // Created on first access; onResume empties it whenever Wi-Fi is missing.
        kotlin.collections.ArrayList()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the caller adds the root view to the container itself.
        val inflate = WallpaperFragmentBinding.inflate(inflater, group, false)
        return inflate
    }

    override fun provideViewModel(): BaseViewModel {
        // Hands the base class the same shared instance this fragment observes.
        return viewModel
    }

    override fun initLayout() {
        AppLog.logError(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                byteArrayOf(), 121
            )
        )
        // The cast holds only because createBinding inflates WallpaperFragmentBinding.
        val loadButton = (binding as WallpaperFragmentBinding).actionLayout.actionButton
        // Debounced, so rapid repeated taps do not start several reloads.
        loadButton.setOnDebouncedClick {
            // 重新加载图片
            viewModel.loadWallpaper()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view must exist before viewLifecycleOwner is read below; observers bound to it stop
        // when the view is destroyed, so a recreated view registers fresh ones without stacking.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        AppLog.log(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                byteArrayOf(), 5
            )
        )

        // 加载分类
        viewModel.primaryConfig.observe(viewLifecycleOwner, WallpaperTypesObserver<ImageListData>(this))
        // 获取标签
        viewModel.tags.observe(viewLifecycleOwner, WallpaperTabsObserver<String>(this))
        return view
    }

    /**
     * 更新Tab的样式
     *
     * @param show 是否为选中样式
     */
    fun updateTabStyle(tab: TabLayout.Tab?, show: Boolean) {
        // Only a tab with no custom view gets the layout, so repeated calls reuse the same view; a
        // null tab skips this and every later safe call does nothing.
        if ((tab?.customView == null) && (tab != null)) {
            tab.setCustomView(R.layout.magic_camera_tab_select)
        }

        // Null when the custom view lacks this id, and then no styling is applied.
        val tv = tab?.customView?.findViewById<TextView>(R.id.tab_custom_text_select)
        if (show) {
            tv?.apply {
                // Shows the tab's index, e.g. the third tab reads "2".
                text = tab?.position.toString()
                // Both states use 20dip, so only color and weight tell selected from unselected.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                //字号大小
                this.setTextColor(
                    this@WallpaperFragment.context?.resources?.getColor(
                        R.color.tab_text_color_select2,
                    )!!
                )
                typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            tv?.apply {
                text = tab?.position.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = Typeface.DEFAULT
                // Needs an attached fragment; with a null context the !! throws.
                this.setTextColor(
                    this@WallpaperFragment.context?.resources?.getColor(
                        R.color.tab_text_color,
                    )!!
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // onResume runs on every return to the foreground; removing first keeps a single
            // uiState observer instead of adding one per resume.
            uiState.removeObservers(this@WallpaperFragment)
            // Tied to the fragment's lifecycle, not the view's; states other than the three below
            // leave the indicators as they are.
            uiState.observe(this@WallpaperFragment) {
                if (it is ShowLoading) {
                    AppLog.log(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                            byteArrayOf(), 41
                        )
                    )

                    (binding as WallpaperFragmentBinding).progressBar.isVisible = true // 显示进度条
                    (binding as WallpaperFragmentBinding).statusText.isVisible = true // 显示正在加载的文本
                } else if (it is ShowError) {
                    AppLog.log(
                        ByteDecoder.decode(
                            byteArrayOf(), 143
                        )
                    )

                    // Error and empty only hide the indicators, since showError above does
                    // nothing.
                    hideLoading() // 隐藏加载动画和文本
                } else if (it is ShowEmpty) {
                    AppLog.log(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                            byteArrayOf(), 130
                        )
                    )

                    hideLoading() // 隐藏加载动画和文本
                }
            }
        }

        // isAdded is checked first because requireContext throws when detached, and && skips it
        // then.
        if (isAdded &&
            isWifiConnected(
                requireContext()
            )
        ) {
            (binding as WallpaperFragmentBinding).tabContainer.isVisible = false
            (binding as WallpaperFragmentBinding).tabScroll.isVisible = true
            (binding as WallpaperFragmentBinding).contentContainer.isVisible = true
        } else {
            // Without Wi-Fi the fallback container replaces the tab strip and content, and the
            // toast uses the application context from AppComponentHolder rather than the
            // fragment's.
            hideLoading()
            (binding as WallpaperFragmentBinding).tabContainer.isVisible = true
            (binding as WallpaperFragmentBinding).tabScroll.isVisible = false
            (binding as WallpaperFragmentBinding).contentContainer.isVisible = false
            itemList.clear()
            Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                ByteDecoder.decode(byteArrayOf(), 173),
                Toast.LENGTH_SHORT
            ).show()
        }

        AppLog.log(
            ByteDecoder.decode(
                byteArrayOf(), 138
            )
        )
    }

    // 隐藏加载动画和文本
    fun hideLoading() {
        (binding as WallpaperFragmentBinding).progressBar.isVisible = false // 隐藏进度条
        (binding as WallpaperFragmentBinding).statusText.isVisible = false // 隐藏正在加载的文本
    }

    /**
     * Only delegates; observers bound to viewLifecycleOwner are removed by the lifecycle itself.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
