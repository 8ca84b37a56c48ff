package app.news.multi

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.base3.BaseFragment
import permission.LogTag
import permission.RequestConfig
import app.transition.model.KeyValue
import app.news.R
import app.news.databinding.ChannelTabsBinding
import app.news.single.ui.NewsSingleFragment
import oooooOo.Oo00oOo.oO0Ooo.O00O0_2
import oooooOo.Oo00oOo.oO0Ooo.o00oooo0
import app.dispatch.oOo00Oo

class NewsMultiFragment : BaseFragment<ChannelTabsBinding, NewsMultiViewModel>() {
    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 134)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 82)
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 38)
        }
    }

    val pagerAdapterLazy = lazy { TabsPagerAdapter(childFragmentManager) }
    override val layoutId: Int
        get() = R.layout.news_fragment_news_multi

    override fun createViewModel(): NewsMultiViewModel {
        // Looks up the activity-scoped view model in the store, creating it with the factory if missing
        val activity = requireActivity()
        val factory: oOo00Oo.oOoOoOo = NewsMultiViewModelFactory()
        val store = activity.viewModelStore
        val canonicalName = NewsMultiViewModel::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        val viewModel = store.o00Oo[key]
        val instance = if (NewsMultiViewModel::class.java.isInstance(viewModel)) {
            if (factory is oOo00Oo.o0o0O0oo) {
                factory.oOoOoOo(viewModel)
            }
            viewModel
        } else {
            val newInstance = if (factory is oOo00Oo.o0Ooo000) {
                factory.o0Ooo000(key, NewsMultiViewModel::class.java)
            } else {
                factory.o00Oo(NewsMultiViewModel::class.java)
            }
            val previous = store.o00Oo.put(key, newInstance)
            previous?.o0o0O0oo()
            newInstance
        }
        return instance as NewsMultiViewModel
    }

    override fun initData() {
        val channelId = arguments?.getString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 90), "") ?: ""
        val type = arguments?.getInt(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 168)) ?: 0

        val vm = viewModel
        val tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104)
        val builder = StringBuilder()
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0oOOooO(byteArrayOf(), 164, builder, channelId)
        LogTag.log(tag, builder.append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 155)).append(type).toString())
        vm.type = type
        vm.category = channelId
        vm.controller = RequestConfig.getInstance().createController(channelId)
        viewModel.controller?.onCreate()
        loadNews()
    }

    override fun initObserver() {
        viewModel.newsList.oooOoO0o(viewLifecycleOwner, ChannelTabsObserver(this))
    }

    override fun initView() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        val tabListener = ViewPagerTabListener(viewPager)
        // Registers the tab listener only once
        if (!tabLayout.o0000o.contains(tabListener)) {
            tabLayout.o0000o.add(tabListener)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.emptyLayout.retry.setOnClickListener { loadNews() }
    }

    fun loadNews() {
        LogTag.log(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 125),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 104) + this
        )
        binding.loading.visibility = View.VISIBLE
        binding.emptyLayout.retry.visibility = View.GONE
        viewModel.loadChannels()
    }

    class TabsPagerAdapter(fM: O00O0_2) : o00oooo0(fM, 1) {
        var items: List<KeyValue>? = null

        override fun o0O000O(position: Int): Fragment {
            val item = items?.get(position)
            return NewsSingleFragment.newInstance(item)
        }

        override fun o0o0O0oo(): Int {
            return items?.size ?: 0
        }
    }

    fun getPagerAdapter(): TabsPagerAdapter = pagerAdapterLazy.value

    class ViewPagerTabListener(val viewPager: ViewPager) : TabLayout.oO0Ooo {
        override fun oOoOoOo(tab: TabLayout.oooOoO0o?) {
            tab ?: return
            viewPager.currentItem = tab.oO0Ooo
        }

        override fun o00Oo(tab: TabLayout.oooOoO0o?) {}
        override fun o0Ooo000(tab: TabLayout.oooOoO0o?) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.controller?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.controller?.onResume()
    }
}
