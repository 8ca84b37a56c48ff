/*
 * Shows a text input, optionally pre-filled from an intent extra, and opens the news detail screen
 * for the typed text. When data is initialised, every other activity in ActivityTracker is
 * finished and the keyboard is scheduled to appear after 500 ms. The status bar is then made
 * transparent, with the layout drawn beneath it. initView passes this activity to listener objects
 * for the action button, the input's editor action and the close button. submitInput reads the
 * input and reports whether the detail screen was started.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.qq.e.base.IBase
import lib.crypt.text.core.impl.StringDecoder
import app.screen.lifecycle.ActivityTracker
import permission.LogTag
import app.base3.ApiViewModel
import app.base3.AppViewModel
import app.base.binding.BaseBindingActivity
import lib.feature.modules.news.R
import app.news.data.impl.databinding.HotInputBinding
import app.hot.search.ui.ActivityCloseClickListener
import app.hot.search.ui.SearchDoneListener
import app.hot.search.ui.ShowKeyboardTask
import app.hot.search.ui.WidgetSaveClickListener
import ads.cpu.feed.SdkInitializer
import news.detail.NewsDetailActivity

class HotInputActivity : BaseBindingActivity<HotInputBinding, ApiViewModel>(), IBase {
    companion object {
        const val INITIAL_VALUE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 163)
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the activity,
     * so the delayed keyboard task runs on that thread.
     */
    private val handler = Handler()

    override fun createViewModel(): ApiViewModel {
        // The provider scopes the AppViewModel to this activity, so it survives configuration
        // changes; it is returned as the declared ApiViewModel type.
        return ViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.news_activity_hot_input

    override fun initView() {
        binding.actionButton.setOnClickListener(WidgetSaveClickListener(this))
        binding.searchInput.setOnEditorActionListener(SearchDoneListener(this))
        binding.closeButton.setOnClickListener(ActivityCloseClickListener(this))
    }

    // 提交输入内容，成功打开详情页时返回 true
    fun submitInput(): Boolean {
        val content = binding.searchInput.text.toString()
        // A null or empty token stops navigation, so the detail screen only ever receives a
        // non-empty token.
        val token: String? = SdkInitializer.combineToken(content)
        // 结果为空时只提示，不跳转
        if (token.isNullOrEmpty()) {
            Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 90), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        NewsDetailActivity.startActivity(this, content, token, 2, null)
        return true
    }

    override fun initData(bundle: Bundle?) {
        // 关闭除当前页面外已记录的其他页面
        for (activity in ActivityTracker.instance.createdActivities) {
            if (this != activity) {
                activity.finish()
            }
        }

        // 延迟弹起键盘
        handler.postDelayed(ShowKeyboardTask(this), 500)

        actionBar?.hide()
        supportActionBar?.hide()
        // 透明状态栏，内容延伸到状态栏下
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // layoutInDisplayCutoutMode only exists from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so the window applies the changed cutout mode.
            window.attributes = lp
        }

        // A missing intent or extra falls back to an empty string, so setText never receives null.
        val query = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 150)) ?: ""
        LogTag.info(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 41), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 60) + query)
        binding.searchInput.setText(query)
        // 光标移到末尾
        val text = binding.searchInput.text
        // Selecting at the text length puts the cursor after the last character, for example at 3
        // for "abc", or at 0 if the text is null.
        binding.searchInput.setSelection(text?.length ?: 0)
    }

    override fun initObserver() {
    }
}
