/*
 * Shows a two-column staggered grid of CardItem entries and opens a detail route when one is
 * tapped. initLayout reads the fragment arguments, then observes an activity-scoped
 * ChangeBgMainViewModel and a fragment-scoped ResultItemBuilder, and attaches the adapter to the
 * bound RecyclerView. A tap goes through an attachment check and a Wi-Fi check, then an event
 * report and dispatch, then ARouter navigation that passes the token, the tapped id and the
 * current item list.
 */
package app.magic.observer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.proxy.cache.EventDispatcher
import app.framework.AppComponentHolder
import com.drakeet.multitype.MultiTypeAdapter
import app.network.isWifiConnected
import app.photo.editor.base.mvvm.BaseFragment
import app.common.base.BaseViewModel
import app.changebg.adapter.ImageAdapter2
import app.cache.LogProvider
import app.card.model.CardItem
import app.storage.kv.EventReporter
import app.camera.result.vm.ChangeBgMainViewModel
import app.camera.result.vm.ResultItemBuilder
import app.ui.fingerguide.GridSpacingDecoration
import app.photo.editor.magic.databinding.MagicFragmentTabBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.support.text.codec.bytes.ByteStringDecoder
import vendor.text.StringDecoder

class MagicTabFragment : BaseFragment() {

    /**
     * Scoped to the host activity through requireActivity, so the first access must come after the
     * fragment is attached or it throws IllegalStateException.
     */
    private val activityViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    /**
     * Scoped to this fragment and also handed to the base class through viewModel.
     */
    val fragmentViewModel: ResultItemBuilder by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ResultItemBuilder::class.java)
    }

    override fun initLayout() {
        // Both values are null when arguments is null; getInt gives 0 when the bundle exists but
        // lacks the key.
        val key = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 102))
        val token = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 143))
        // the key argument is required
        key!!

        LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 235) + key)

        // Both observers are registered with this fragment as the lifecycle owner and receive the
        // fragment itself as a constructor argument.
        activityViewModel.bgData.observe(this, StringObserver<Any?>(this, key))

        fragmentViewModel.items.observe(this, ListObserver<Any?>(this))

        val binder = ImageAdapter2(object : ImageAdapter2.OnItemClickListener {
            override fun onItemClick(v: View, id: Int, url: String) {
                LogProvider.logger.logError(ByteStringDecoder.decode(byteArrayOf(), 234) + id)
                LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 184) + url)

                // A click can arrive after the fragment is detached, and requireContext would
                // throw then.
                if (!isAdded) {
                    return
                }

                if (isAdded) {
                    val curContext = requireContext()
                    // Without Wi-Fi it shows a short toast through the application context and
                    // returns before any reporting or navigation.
                    if (!isWifiConnected(curContext)) {
                        val str = ByteStringDecoder.decode(byteArrayOf(), 42)
                        val mApplication = AppComponentHolder.baseAppComponent.application

                        val toast = Toast.makeText(mApplication, str, Toast.LENGTH_SHORT)
                        toast.show()

                        return
                    }
                }

                EventReporter.reportQuinary()

                val eventName = StringDecoder.decode(byteArrayOf(), 34)
                val eventId = StringDecoder.decode(byteArrayOf(), 65)
                var url2 = url
                if (url2 == null) {
                    url2 = ""
                }

                EventDispatcher.dispatchEvent(eventName, mapOf(eventId to url2))

                // token!! throws if no arguments were given; the list value must be an ArrayList
                // at click time for the cast to succeed.
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 230))
                    .withInt(ByteStringDecoder.decode(byteArrayOf(), 96), token!!)
                    .withInt(ByteStringDecoder.decode(byteArrayOf(), 209), id)
                    .withParcelableArrayList(
                        StringDecoder.decode(byteArrayOf(), 161),
                        fragmentViewModel.items.value as ArrayList<CardItem>
                    )
                    .navigation()
            }
        })
        // Every CardItem in the adapter is rendered by this ImageAdapter2 binder.
        adapter.register(CardItem::class, binder)

        val binding = binding as MagicFragmentTabBinding
        binding.recyclerView.adapter = adapter
        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL; a null
        // animator turns off item change animations.
        binding.recyclerView.setLayoutManager(StaggeredGridLayoutManager(2, 1))
        binding.recyclerView.setItemAnimator(null)

        // Keeps repeated setup on the same RecyclerView from adding a second spacing decoration,
        // which would widen the gaps.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(10))
        }
    }

    override val viewModel: BaseViewModel
        get() = fragmentViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return MagicFragmentTabBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Created with the fragment instance, so it already exists when initLayout registers the
     * binder.
     */
    val adapter = MultiTypeAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = ByteStringDecoder.decode(byteArrayOf(), 222)

        init {
            StringDecoder.decode(byteArrayOf(), 219)
        }
    }
}
