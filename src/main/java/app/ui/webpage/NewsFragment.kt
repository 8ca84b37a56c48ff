/*
 * Hosts a news page container whose tab index and URL travel through fragment arguments, packed by
 * newInstance and read back in initData. A child fragment tracked in pendingFragment is removed
 * when the view is destroyed, and the view model is shared at activity scope.
 */
package app.ui.webpage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.guard.strings.codec.decoder.StringDecoder
import app.base3.ApiViewModel
import app.base.binding.BaseBindingFragment
import permission.RequestConfig
import app.storage.util.FragmentHelper
import app.news.data.impl.R
import app.news.data.impl.databinding.NewsFragmentContainerBinding
import support.strings.StringCipher

class NewsFragment : BaseBindingFragment<NewsFragmentContainerBinding, ApiViewModel>() {

    companion object {
        init {
            // Decoded once at class load; the results are not kept.
            StringDecoder.decode(byteArrayOf(), 156)
            StringCipher.decrypt(byteArrayOf(), 150)
            StringCipher.decrypt(byteArrayOf(), 183)
        }

        /**
         * 获取新闻fragment
         * @param tabIndex 设置参数
         * @param url 设置参数
         * @return NewsFragment
         */
        fun newInstance(tabIndex: Int, url: String): NewsFragment {
            val bundle = Bundle()
            // Storing the values in the arguments Bundle lets the tab index and URL survive the
            // system recreating the fragment.
            bundle.putInt(StringCipher.decrypt(byteArrayOf(), 56), tabIndex)
            bundle.putString(StringCipher.decrypt(byteArrayOf(), 1), url)
            val fragment = NewsFragment().apply {
                arguments = bundle
            }

            return fragment
        }
    }

    var tabIndex = 0

    /**
     * URL
     */
    var url: String = ""

    var pendingFragment: Fragment? = null

    override fun getLayoutId() = R.layout.news_fragment_container

    override fun initData() {
        // Missing arguments or keys fall back to tab 0 and an empty URL.
        tabIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 99), 0) ?: 0
        url = arguments?.getString(StringCipher.decrypt(byteArrayOf(), 6), "") ?: ""
    }

    override fun initObserver() {
        // Binding to viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not register it twice.
        RequestConfig.value.pending
            .observe(viewLifecycleOwner, ContentStateObserver(this))
    }

    override fun initView() {
        binding.container.visibility = View.VISIBLE
    }

    fun removePendingFragment() {
        val fragment = pendingFragment
        if (fragment != null) {
            FragmentHelper.remove(childFragmentManager, fragment)
        }
        // The reference is cleared even when nothing was attached, so repeated calls do nothing
        // further.
        pendingFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removePendingFragment()
    }

    override fun createViewModel(): ApiViewModel {
        // Scoping to the activity gives every fragment in that activity the same CameraPresenter
        // instance.
        return ViewModelProvider(requireActivity())[CameraPresenter::class.java]
    }
}
