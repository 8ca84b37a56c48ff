/*
 * Shows a news channel as a row of tabs over a ViewPager, with one NewsSingleFragment page per
 * KeyValue item. initData reads the channel id and type from the fragment arguments and stores
 * them, together with a lifecycle handler from RequestConfig, on the activity-scoped view model.
 * It then starts a load whose result arrives through newsList, which initObserver watches with a
 * ChannelTabsObserver. loadNews resets the loading and retry views before each request, and the
 * retry button calls it again. The view model's controller is told of onCreate, onResume and
 * onDestroyView, so it follows this fragment's lifecycle.
 */
package app.news.multi

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.base.binding.BaseBindingFragment as BaseFragment
import logging.log
import permission.LogTag
import permission.RequestConfig
import app.transition.model.KeyValue
import app.news.R
import app.news.databinding.ChannelTabsBinding
import app.news.single.ui.NewsSingleFragment

class NewsMultiFragment : BaseFragment<ChannelTabsBinding, NewsMultiViewModel>() {
    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 134)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 82)
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 38)
        }
    }

    /**
     * Created on first access and reused afterwards, so every getPagerAdapter call returns the
     * same adapter tied to this fragment's child fragment manager.
     */
    val pagerAdapterLazy = lazy { TabsPagerAdapter(childFragmentManager) }
    override fun getLayoutId(): Int = R.layout.news_fragment_news_multi

    override fun createViewModel(): NewsMultiViewModel {
        // Looks up the activity-scoped view model in the store, creating it with the factory if missing
        return ViewModelProvider(requireActivity(), NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    override fun initData() {
        // A missing arguments bundle or key gives an empty channel id, and a missing type gives 0.
        val channelId = arguments?.getString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 90), "") ?: ""
        val type = arguments?.getInt(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 168)) ?: 0

        val vm = viewModel
        val tag = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104)
        val builder = StringBuilder()
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0oOOooO(byteArrayOf(), 164, builder, channelId)
        LogTag.log(tag, builder.append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 155)).append(type).toString())
        // The view model is scoped to the activity, so these values outlive this view and are
        // shared with any other fragment of the activity that obtains it the same way.
        vm.type = type
        vm.category = channelId
        vm.controller = RequestConfig.value.getHandler(channelId)
        // Notified before loadNews, so its onCreate runs ahead of the first request.
        viewModel.controller?.onCreate()
        loadNews()
    }

    override fun initObserver() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and a new
        // one is added for each recreated view.
        viewModel.newsList.observe(viewLifecycleOwner, ChannelTabsObserver(this))
    }

    override fun initView() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        val tabListener = ViewPagerTabListener(viewPager)
        // Registers the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener)
        // Makes the tabs follow the pager's adapter and page changes, while the listener above
        // moves the pager when a tab is picked.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.emptyLayout.retry.setOnClickListener { loadNews() }
    }

    fun loadNews() {
        LogTag.log(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 125),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 104) + this
        )
        binding.loading.visibility = View.VISIBLE
        // Reset before every request, including retries, so the retry button from an earlier
        // attempt does not stay visible during loading.
        binding.emptyLayout.retry.visibility = View.GONE
        viewModel.loadChannels()
    }

    /**
     * Holds no pages until items is assigned; while items is null the count is 0, so getItem is
     * not asked for any position.
     */
    class TabsPagerAdapter(fM: FragmentManager) : FragmentStatePagerAdapter(fM, 1) {
        @JvmField
        var items: List<KeyValue>? = null

        override fun getItem(position: Int): Fragment {
            val item = items?.get(position)
            return NewsSingleFragment.newInstance(item)
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }
    }

    fun getPagerAdapter(): TabsPagerAdapter = pagerAdapterLazy.value

    class ViewPagerTabListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored, leaving the current page unchanged.
            tab ?: return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller lives in the activity-scoped view model, so it is told when this view
        // goes away rather than when the view model is cleared.
        viewModel.controller?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.controller?.onResume()
    }
}
