/*
 * Hosts the task scene and inflates its data-binding layout. On first visibility it dispatches an
 * event with the view model's params, sets the title and starts the ad-code prefetch. It then
 * attaches three LiveData observers. The AuthViewModel is scoped to the host activity and is
 * shared with that activity's other fragments. A single lazily built DocumentAdapter serves both
 * the list observer and the position observer.
 */
package app.scenes.task.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.splash.flow.AuthViewModel
import app.base.lib.ui.fragment.binding.RootBindingFragment as BaseBindingFragment
import app.cache.disk.LayoutIds
import app.cache.disk.databinding.SceneTaskBinding
import app.functional.PairConsumer
import app.recycler.adapter.DocumentAdapter
import app.proxy.cache.EventDispatcher
import app.text.codec.StringDecoder
import support.strings.ByteStrings

class SceneTaskFragment : BaseBindingFragment() {

    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }
    private val bindingLazy = lazy(TaskViewModelInit)

    /**
     * ResultConsumer invokes this with the fragment and the prefetch result and then resets it; if
     * it is null at that moment, the result is dropped.
     */
    var pendingCallback: PairConsumer<Fragment, Boolean>? = null

    val viewModel: AuthViewModel
        get() = viewModelLazy.value

    /**
     * TaskViewModelInit builds this on first access, and the same adapter instance is kept for the
     * life of the fragment.
     */
    val binding: DocumentAdapter
        get() = bindingLazy.value

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate<SceneTaskBinding>(inflater, LayoutIds.nf_fragment_scenes_task, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstVisible() {
        super<BaseBindingFragment>.onFirstVisible()

        // 逐字节链式异或还原字符串
        val eventBytes = byteArrayOf()
        // Uses the same restore as the title parts: from the end, each byte is XORed with its
        // still-encoded predecessor, then the first byte with a fixed key.
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 194).toByte()
        EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), viewModel.params)
        val binding = rootBinding as SceneTaskBinding
        val headBytes = byteArrayOf()
        for (i in headBytes.size - 1 downTo 1) {
            headBytes[i] = (headBytes[i].toInt() xor headBytes[i - 1].toInt()).toByte()
        }
        if (headBytes.isNotEmpty()) headBytes[0] = (headBytes[0].toInt() xor 114).toByte()
        binding.titleView.text = StringBuilder()
            .append(String(headBytes, Charsets.UTF_8))
            .append(StringDecoder.decode(byteArrayOf(), 153))
            .toString()

        viewModel.prefetchAdsCode(ResultConsumer(this))
        (rootBinding as SceneTaskBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.readyFlag.observe(viewLifecycleOwner, PageStatusObserver(this))
        viewModel.messages.observe(viewLifecycleOwner, TaskListObserver(this))
        viewModel.counter.observe(viewLifecycleOwner, PositionObserver(this))
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 214)
        }
    }

}
