/*
 * Shows a swipeable gallery of images passed in through the fragment arguments, starting at a
 * given index, with the selected card's title shown above it. The arguments set `showId`,
 * `currentIndex` and `items` before the `ViewPager2` is built, so they must be read first. A
 * page-change callback then keeps `currentIndex` and the title, tip, action button and image view
 * in step with the selected page. The action button reads the same `currentIndex` and `items` to
 * open the next screen after a permission check.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.proxy.cache.EventDispatcher
import app.codec.text.core.impl.StringDecoder
import com.drakeet.multitype.MultiTypeAdapter
import app.framework.AppComponentHolder
import com.mc.cpyr.base.ui.BaseFragment
import app.ui.base2.BaseViewModel
import app.feature.ui.anim.DimenConverter
import app.feature.ui.changebg.databinding.ChangeBgFragmentModelShowBinding
import app.background.viewmodel.ImageObserver
import app.changebg.adapter.BigImageAdapter
import app.changebg.adapter.IntPair
import app.cache.FragmentPermissions
import app.cache.LogProvider
import app.card.model.CardItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import support.text.TextDecoder

@Route(path = "/change/background/model/show")
class ModelShowFragment : BaseFragment() {
    /**
     * Created on first access with `NewInstanceFactory`, so `ImageObserver` needs a no-argument
     * constructor; `getViewModel` hands this same instance to the base class.
     */
    private val viewModel: ImageObserver by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ImageObserver::class.java)
    }

    // 定义适配器
    private val adapter = MultiTypeAdapter()

    // 存储图片列表
    private var items: List<Any> = mutableListOf()

    // 当前图片索引
    private var currentIndex: Int = 0

    // 显示ID
    private var showId: Int = DEFAULT_VALUE

    /**
     * Builds the whole screen in one pass: it reads the arguments, fills the pager, styles it and
     * then wires the action button.
     */
    override fun initLayout() {
        binding<ChangeBgFragmentModelShowBinding>().closeButton.setOnClickListener {
            EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 174))
            requireActivity().finish() // 关闭当前Activity
        }
        // 获取传递的参数
        arguments?.let {
            // `Bundle.getInt` returns 0 for a missing key, so an absent id or index falls back to
            // the first item.
            showId = it.getInt(TextDecoder.decode(byteArrayOf(), 142))
            currentIndex = it.getInt(StringDecoder.decode(byteArrayOf(), 124))
            // The list argument is required: if it is missing, `!!` throws before any view is
            // filled.
            items = it.getParcelableArrayList<Parcelable>(TextDecoder.decode(byteArrayOf(), 130))!!
        }
        LogProvider.logger.logError(TextDecoder.decode(byteArrayOf(), 122) + items.size)
        LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 34) + currentIndex)
        LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 63) + showId)
        // The title for the starting page is set here, because the page callback is registered
        // only later, inside the posted block.
        binding<ChangeBgFragmentModelShowBinding>().titleView.text = (items[currentIndex] as CardItem).imageText
        // 注册PageAdapter的初始设置
        adapter.register(CardItem::class, BigImageAdapter())
        adapter.items = items
        // 设置ViewPager2适配器
        binding<ChangeBgFragmentModelShowBinding>().viewPager.adapter = adapter
        // Keeps one page bound on each side of the current one, so the neighbours that peek in
        // through the padding are already laid out.
        binding<ChangeBgFragmentModelShowBinding>().viewPager.offscreenPageLimit = 1
        // 获取 ViewPager2 内部的 RecyclerView
        val recyclerView = binding<ChangeBgFragmentModelShowBinding>().viewPager.getChildAt(0) as RecyclerView

        // 设置 RecyclerView 左右内边距
        recyclerView.setPadding(
            DimenConverter.dpToPx(40), // 左边距
            0,                                   // 顶部边距
            DimenConverter.dpToPx(40), // 右边距
            0                                    // 底部边距
        )
        // Turning off clipping lets the adjacent pages draw inside the 40dp side padding, so about
        // 40dp of each neighbour shows, minus the 14dp margin added below.
        recyclerView.clipToPadding = false


        // 添加 PageTransformer
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(DimenConverter.dpToPx(14))) // 设置页面间距

        // Only a margin transformer is composed, so pages are spaced 14dp apart with no scaling or
        // fading.
        binding<ChangeBgFragmentModelShowBinding>().viewPager.setPageTransformer(compositePageTransformer)


        // Posting defers the jump until after layout, so `setCurrentItem(currentIndex, false)`
        // lands directly on the page without animating through the earlier ones.
        // `requestTransform` then applies the margin transformer to the pages as first placed.
        binding<ChangeBgFragmentModelShowBinding>().viewPager.post {
            // 设置当前显示的图片
            binding<ChangeBgFragmentModelShowBinding>().viewPager.setCurrentItem(currentIndex, false)
            binding<ChangeBgFragmentModelShowBinding>().viewPager.requestTransform()



            // 添加 OnPageChangeCallback
            binding<ChangeBgFragmentModelShowBinding>().viewPager.apply {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 117) + position)
                        currentIndex = position
                        // Card pages show the tip, action button and image. `IntPair` pages hide
                        // them with `INVISIBLE`, which keeps their layout space. Any other item
                        // type leaves the views as they were.
                        when (items[position]) {
                            is CardItem -> {
                                binding<ChangeBgFragmentModelShowBinding>().titleView.text = (items[position] as CardItem).imageText
                                binding<ChangeBgFragmentModelShowBinding>().tipView.visibility = View.VISIBLE
                                binding<ChangeBgFragmentModelShowBinding>().actionButton.visibility = View.VISIBLE
                                binding<ChangeBgFragmentModelShowBinding>().imageView.visibility = View.VISIBLE

                            }

                            is IntPair -> {
                                LogProvider.logger.logError(TextDecoder.decode(byteArrayOf(), 183) + position)
                                binding<ChangeBgFragmentModelShowBinding>().tipView.visibility = View.INVISIBLE
                                binding<ChangeBgFragmentModelShowBinding>().actionButton.visibility = View.INVISIBLE
                                binding<ChangeBgFragmentModelShowBinding>().imageView.visibility = View.INVISIBLE

                            }
                        }
                    }
                })
            }


        }






        // 设置按钮点击事件
        binding<ChangeBgFragmentModelShowBinding>().actionButton.setOnClickListener {
            //跳转页面
            EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 125))

            // The callback receives whether every requested permission was granted, and only then
            // navigates.
            FragmentPermissions.requestPermissions(this, emptyArray()) { allGranted ->
                if (allGranted) {
                    // 所有权限都已授予
                    (ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 165))
                        .withInt(TextDecoder.decode(byteArrayOf(), 35), showId)
                        .withInt(StringDecoder.decode(byteArrayOf(), 44), currentIndex)
                        .withString(TextDecoder.decode(byteArrayOf(), 85), (items[currentIndex] as CardItem).imageUrl)
                        .withString(StringDecoder.decode(byteArrayOf(), 163), (items[currentIndex] as CardItem).imageText)
                        .navigation() as? Fragment) // 使用 ARouter 导航
                        ?.let {
                            // The routed fragment is added on top of the activity content and put
                            // on the back stack, so pressing Back removes it and returns to this
                            // gallery. It is tagged with its class simple name. If the route does
                            // not yield a `Fragment`, nothing happens.
                            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            transaction.addToBackStack(null)
                            transaction.add(android.R.id.content, it, it.javaClass.simpleName)
                            transaction.commit()
                        }
                } else {
                    // 有权限未授予
                    Toast.makeText(AppComponentHolder.baseAppComponent.context(), TextDecoder.decode(byteArrayOf(), 57), Toast.LENGTH_SHORT).show()
                    // When a permission is denied, a short toast is shown using the application
                    // context, and then an activity is started for the given intent action.
                    startActivity(Intent(StringDecoder.decode(byteArrayOf(), 68)))
                }
            }
        }

    }

    /**
     * Inflates without attaching to the container, leaving attachment to the fragment machinery.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ChangeBgFragmentModelShowBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        /**
         * Zero matches what `Bundle.getInt` returns for a missing key.
         */
        private const val DEFAULT_VALUE = 0
    }
}
