/*
 * Fragment that shows a news tab bar and pager, backed by a fragment-scoped `NewsDetailParams`.
 * `initData` reads the tab index from the arguments and shows the container. If the SDK init
 * result is not yet true, it launches `loadTT` on the view model. `initObserver` links the tab bar
 * to the pager once that result becomes true.
 */
package app.news.detail

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.strings.codec.core.StringCodec
import app.base.binding.BaseBindingFragment
import app.news.data.impl.R
import app.news.data.impl.databinding.NewsFragmentBinding
import ads.cpu.feed.SdkInitializer

class NewsFragment : BaseBindingFragment<NewsFragmentBinding, NewsDetailParams>() {

    companion object{
        private val TAG = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 112)
        private val INDEX = StringCodec.decode(byteArrayOf(), 61)
        private val CATEGORY = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 145)
    }

    override fun getLayoutId() = R.layout.news_fragment_tt

    @JvmField
    var tabIndex = 0

    override fun createViewModel(): NewsDetailParams {
        return ViewModelProvider(this).get(NewsDetailParams::class.java)
    }

    override fun initView() {
    }

    override fun initData() {
        // If there are no arguments, or the key is absent, the current value is kept. That value
        // is 0 on first use.
        tabIndex = arguments?.getInt(StringCodec.decode(byteArrayOf(), 138), tabIndex) ?: tabIndex
        arguments?.getString(StringCodec.decode(byteArrayOf(), 127), "")
        binding.newsContainer.visibility = View.VISIBLE
        // A null value, meaning nothing has been posted yet, fails `!= true` and so is handled the
        // same as false.
        val status = SdkInitializer.initResult.value
        if (status != true) viewModel.launch {
            // SDK 尚未初始化时先加载配置
            viewModel.loadTT()
        }
    }

    override fun initObserver() {
        // Because the observer is bound to `viewLifecycleOwner`, it is removed when the view is
        // destroyed. LiveData also delivers its current value on subscribe, so an already-true
        // result links the tabs at once.
        SdkInitializer.initResult.observe(viewLifecycleOwner, Observer<Boolean> { ready ->
            // SDK 初始化完成后关联标签页
            if (ready == true) {
                binding.newsTab.setupWithViewPager(binding.newsContainer)
            }
        })
    }
}
