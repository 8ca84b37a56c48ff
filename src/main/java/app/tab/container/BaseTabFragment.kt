/*
 * Hosts one tab page: it inflates a container layout and, the first time the page becomes visible,
 * picks a fragment for the tab and hands the outcome to a TabDataConsumer. One tab name, compared
 * against a decoded string, is served at once from FragmentProvider. Every other name is fetched
 * through the activity-scoped TabContainerLoader inside a coroutine. Subclasses supply the tab
 * name and whether the top view shows.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.functional.TaggedValue
import com.app.core.router.page.factory.FragmentProvider
import com.app.openlib.databinding.TabContainerBinding
import app.support.LogUtils
import com.common.base.ui.fragment.page.PageLoader
import com.shield.strings.codec.impl.StringDecoder
import kotlinx.coroutines.launch
import oooooOo.ooOO00OO.o00Oo

/**
 * 基础Tab Fragment
 * 所有具体的Tab页面都继承这个类
 */
abstract class BaseTabFragment : PageLoader() {

    /**
     * Scoped to the activity, so all tab fragments in that activity share one loader; lazy, so
     * requireActivity runs only on first access.
     */
    private val viewModel: TabContainerLoader by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerLoader::class.java)
    }

    /**
     * 获取Tab名称
     */
    abstract fun getTabName(): String

    /**
     * Defaults to false, which makes createBinding hide the top view; subclasses override it to
     * show that view.
     */
    open fun isTabEnabled() :Boolean{
        return false
    }

    fun showLayout(){
        // Casts binding, so this is only valid after createBinding has produced a
        // TabContainerBinding.
        TextBuilderUtil.callWithView(byteArrayOf(), 188, (binding as TabContainerBinding).statusLayout, 0)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = TabContainerBinding.inflate(inflater, container, false)
        if (isTabEnabled()){
            binding.topView.visibility = View.VISIBLE
        }else{
            binding.topView.visibility = View.GONE
        }
        return binding
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        LogUtils.logError(
            o00Oo.o0o00oO0(byteArrayOf(), 89),
            o00Oo.o0o00oO0(byteArrayOf(), 133) + getTabName())
        showLayout()
        // These are read here, while the fragment is attached, so the coroutine below uses the
        // captured values instead of calling requireActivity itself.
        val model = viewModel
        val activity = requireActivity()
        val tabName = getTabName()
        val consumer = TabDataConsumer<Any>(this)
        if (tabName == StringDecoder.decode(byteArrayOf(), 216)) {
            // 该Tab直接取本地的Fragment
            val fragment: Fragment? = FragmentProvider.getInstance()
                .getFragment(0, o00Oo.o0o00oO0(byteArrayOf(), 48))
            // Success is tagged 0 and carries the fragment as its value; failure is tagged 1 with
            // no value, so the consumer takes its error branch.
            val result: TaggedValue<Any, String?> = if (fragment != null) {
                TaggedValue(0, StringDecoder.decode(byteArrayOf(), 198), fragment)
            } else {
                TaggedValue(1, StringDecoder.decode(byteArrayOf(), 231))
            }
            consumer.accept(result)
        } else {
            // 其它Tab异步加载
            activity.lifecycleScope.launch {
                val result = model.fetchTabData(activity, tabName)
                consumer.accept(result)
            }
        }
    }

    companion object {
        const val TAB_INDEX = 0
    }
}
