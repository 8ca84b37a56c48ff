/*
 * Shows a single news page in a WebView inside an activity launched through the companion's
 * startActivity, which puts the title, URL and source into intent extras and keeps an optional
 * close callback in a companion field. initView sets up the edge-to-edge window and the click
 * listeners. initObserver connects BrowserState's values to view observers. initData reads the
 * extras, configures the WebView, hands it to the view model for loading and binds an ad into
 * adContainer. Back navigation walks WebView history before finishing, and onDestroy tears down
 * the WebView and then fires the stored callback with true.
 */
package news.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.base.binding.BaseBindingActivity
import app.functional.ValueConsumer
import core.feature.news.impl.R
import core.feature.news.impl.databinding.NewsActivityNdBinding
import app.ui.webpage.listener.ProgressObserver
import permission.LogTag
import permission.RequestConfig
import app.ui.webpage.listener.BrowserClient
import app.ui.webpage.listener.BrowserState
import app.ui.webpage.listener.DownloadStartListener
import app.ui.webpage.listener.ErrorVisibilityObserver
import app.ui.webpage.listener.FinishActivityClickListener
import app.ui.webpage.listener.LoadUrlClickListener
import app.ui.webpage.listener.LoadingVisibilityObserver
import app.ui.webpage.listener.NoOpDownloadConsumer
import app.ui.webpage.listener.ProgressClient
import app.ui.webpage.listener.RetryClickListener
import app.ui.webpage.listener.TextZoomObserver
import app.ui.webpage.listener.TitleObserver
import ads.splash.SplashAdController
import app.news.widget.HotWidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import ads.nativead.hostimpl.ViewGroupHost
import app.ad.source.config.AdSlot
import core.security.text.codec.impl.StringCipher
import lib.strings.StringDecoder

/**
 * 新闻详情页面
 *
 * 功能：
 * 1. 接收新闻标题、URL和来源参数并显示
 * 2. 使用WebView加载新闻URL
 * 3. 显示加载状态和错误信息
 * 4. 提供返回导航功能
 * 5. 更新热点新闻小组件
 *
 * 使用方式：
 * ```kotlin
 * NewsDetailActivity.startActivity(context, title, url, source, onClosed)
 * ```
 */
class NewsDetailActivity : BaseBindingActivity<NewsActivityNdBinding, BrowserState>() {

    companion object {
        // 类加载时执行的字符串解码，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 171)
            StringCipher.decrypt(byteArrayOf(), 155)
            StringDecoder.decode(byteArrayOf(), 27)
            StringDecoder.decode(byteArrayOf(), 251)
        }

        /**
         * 启动新闻详情页面
         *
         * @param context 上下文
         * @param title 新闻标题
         * @param url 新闻URL
         * @param source 新闻来源
         * @param onClosed 关闭回调
         */
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            source: Int,
            onClosed: ValueConsumer<Boolean>?
        ) {
            // An Activity context keeps the new screen in the caller's task. Any other context,
            // such as the application or a service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            val intent = Intent(context, NewsDetailActivity::class.java).apply {
                // 如果不是Activity上下文，添加NEW_TASK标志
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(StringCipher.decrypt(byteArrayOf(), 161), title)
                putExtra(StringCipher.decrypt(byteArrayOf(), 240), url)
                putExtra(StringCipher.decrypt(byteArrayOf(), 9), source)
            }
            // 保存关闭回调
            NewsDetailActivity.onClosed = onClosed
            // The callback lives in one companion slot that all instances share, so it is stored
            // before launching. A later call replaces any callback that onDestroy has not yet
            // consumed.
            context.startActivity(intent)
        }

        /** 新闻关闭回调 */
        private var onClosed: ValueConsumer<Boolean>? = null
    }

    /** 新闻URL */
    var url = ""

    /** 新闻标题 */
    private var title = ""

    /** 新闻来源 */
    private var source = 0

    override fun getLayoutId(): Int {
        return R.layout.news_activity_nd
    }

    /**
     * A ViewModelProvider scoped to this activity returns the same BrowserState across
     * configuration changes. This same instance is later passed to the WebView clients in
     * initData.
     */
    override fun createViewModel(): BrowserState {
        return ViewModelProvider(this)[BrowserState::class.java]
    }

    /**
     * Lays the content out behind a transparent status bar, then sets up the listeners on the
     * bound views.
     */
    override fun initView() {
        // 配置全面屏和刘海屏适配
        window.run {
            // 透明状态栏
            statusBarColor = Color.TRANSPARENT
            // 设置系统UI可见性，支持全屏显示
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Android P及以上版本，支持刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // attributes returns the window's layout params. Assigning them back afterwards is
                // what makes the window apply the short-edge cutout mode, so content can extend
                // into the display cutout.
                val lp = attributes

                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }

            // Android M及以上版本，浅色状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window?.decorView?.run {
                    // This assignment replaces the flags set above. On M and later the decor view
                    // therefore ends with light status bar icons plus LAYOUT_FULLSCREEN, without
                    // LAYOUT_STABLE.
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }

        // The error view starts hidden until an observer changes it. Each click listener is given
        // this activity instance.
        binding.run {
            // 隐藏错误视图
            errorLayout.errorContent.visibility = View.GONE

            // 设置重试点击事件
            refreshButton.setOnClickListener(RetryClickListener(this@NewsDetailActivity))

            // 设置返回按钮点击事件
            backButton.setOnClickListener(FinishActivityClickListener(this@NewsDetailActivity))

            // 设置错误视图点击事件
            errorLayout.errorContent.setOnClickListener(LoadUrlClickListener(this@NewsDetailActivity))
        }
    }

    override fun initObserver() {
        // Every observer is registered with this activity as lifecycle owner and receives this
        // activity instance.
        RequestConfig.value.pending.observe(this, TextZoomObserver(this))

        // 订阅标题变化
        viewModel.title.observe(this, TitleObserver(this))
        // 订阅加载状态变化
        viewModel.loading.observe(this, LoadingVisibilityObserver(this))
        // 订阅进度变化
        viewModel.progress.observe(this, ProgressObserver(this))
        // 订阅错误状态变化
        viewModel.valid.observe(this, ErrorVisibilityObserver(this))
    }

    /**
     * 重新加载当前页面
     */
    fun reload() {
        binding.webView.reload()
    }

    /**
     * 返回或关闭页面
     * 如果WebView可以返回则返回，否则关闭页面
     */
    fun goBackOrFinish() {
        binding.run {
            // WebView history is used up first, and the activity finishes only when there is no
            // earlier page. For example, after following two links, back must be pressed three
            // times to close the screen.
            if (webView.canGoBack()) webView.goBack()
            else finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 获取传递的参数
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 161)) ?: ""
        // A missing extra or an absent intent falls back to an empty title and URL and a source of
        // 0.
        url = intent?.getStringExtra(StringCipher.decrypt(byteArrayOf(), 172)) ?: ""
        source = intent?.getIntExtra(StringCipher.decrypt(byteArrayOf(), 254), 0) ?: 0

        // 记录页面启动信息
        LogTag.info(
            StringDecoder.decode(byteArrayOf(), 109),
            StringCipher.decrypt(byteArrayOf(), 212) + title +
                StringDecoder.decode(byteArrayOf(), 195) + url +
                StringCipher.decrypt(byteArrayOf(), 17) + source
        )

        // 检查URL是否有效
        if (url.isEmpty()) {
            LogTag.error(StringDecoder.decode(byteArrayOf(), 69),
                StringCipher.decrypt(byteArrayOf(), 89))
            // finish only schedules the close. The return is what stops an empty URL from reaching
            // the WebView setup and the ad binding below.
            finish()
            return
        }

        // Runs only for a non-empty URL. It sets the title, optionally refreshes the widget, and
        // configures the WebView, installing the view model's clients before loadUrl so the first
        // page's events reach BrowserState. Finally it binds the ad into adContainer with a
        // consumer that forwards each value to NoOpDownloadConsumer.
        binding.run {
            // 设置标题
            titleText.text = title

            // 来源为2时，更新热点小组件数据
            if (source == 2) {
                // Only source 2 triggers the hot widget refresh. The keyword is reset to an empty
                // string before the updater runs.
                HotWidgetProvider.setKeyword("")
                HotWidgetUpdater.update()
            }

            // 配置WebView
            webView.run {
                // Settings are applied before the clients are set and before the first load, so
                // the initial page already uses them.
                settings.apply {
                    javaScriptEnabled = true  // 启用JavaScript
                    useWideViewPort = true  // 宽视图模式
                    loadWithOverviewMode = true  // 概览模式加载
                    cacheMode = WebSettings.LOAD_DEFAULT  // 默认缓存模式
                    allowFileAccess = true  // 允许文件访问
                    javaScriptCanOpenWindowsAutomatically = true  // 允许JavaScript打开窗口
                    loadsImagesAutomatically = true  // 自动加载图片
                    defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 112)  // 默认文本编码
                    domStorageEnabled = true  // 启用DOM存储
                    blockNetworkImage = false  // 不阻止网络图片
                    // 混合内容模式，兼容模式下HTTPS页面可加载HTTP图片等被动资源，但不加载HTTP脚本
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                // 设置WebView客户端
                webViewClient = BrowserClient(viewModel)
                // 设置WebChrome客户端，用于处理进度等
                webChromeClient = ProgressClient(viewModel)
                // 设置下载监听器
                setDownloadListener(DownloadStartListener.instance)
                // 加载URL
                viewModel.loadUrl(this, this@NewsDetailActivity.url)
            }

            // 加载广告
            SplashAdController.instance.bindAd(
                AdSlot(StringCipher.decrypt(byteArrayOf(), 119)),
                ViewGroupHost(adContainer),
                ValueConsumer { NoOpDownloadConsumer.instance.accept(it) }
            )
        }
    }

    /**
     * 按返回键时处理
     * 如果WebView可以返回则返回，否则关闭页面
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The system back key follows the same history-first rule as the on-screen back button.
        goBackOrFinish()
    }

    /**
     * 页面销毁时的处理
     * 销毁WebView，释放资源
     */
    override fun onDestroy() {
        binding.run {
            // The WebView is detached from its parent before destroy, so the view hierarchy no
            // longer references it while it is torn down.
            val parent = webView.parent
            // 如果WebView有父容器，先从父容器中移除
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }

            // 销毁WebView
            webView.destroy()
        }
        // The close callback runs only after the base destroy and always receives true. It is then
        // cleared, so one registration is delivered at most once.
        super.onDestroy()
        // 调用关闭回调
        onClosed?.accept(true)
        // 清空回调引用
        onClosed = null
    }

    /**
     * 页面暂停时的处理
     */
    override fun onPause() {
        // The WebView is paused after the activity and resumed after it, which keeps its
        // processing in step with the activity's foreground state.
        super.onPause()
        binding.webView.onPause()  // 暂停WebView
    }

    /**
     * 页面恢复时的处理
     */
    override fun onResume() {
        // Mirrors onPause: the base class resumes first, then the WebView.
        super.onResume()
        binding.webView.onResume()  // 恢复WebView
    }
}
