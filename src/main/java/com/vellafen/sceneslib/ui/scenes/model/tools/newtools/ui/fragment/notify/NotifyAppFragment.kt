/*
 * Shows a list in a lazily created NotifyAppAdapter, fed by NotificationCache, on the fragment
 * routed at "/new_tools/notify/app". createBinding supplies the binding that initLayout later
 * casts and configures. initLayout starts a background cache refresh, sets up the title bar and
 * list, then subscribes NotifyAppObserver to the cache for this fragment's lifecycle.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.ui.fragment.page.PageLoader
import app.notify.lib.AppState
import app.notify.lib.R
import app.notify.lib.databinding.NotifyFragmentAppBinding
import app.notify.ui.list.NotifyAppAdapter
import app.notification.state.NotificationCache
import app.notify.fragment.ActivityFinisherLambda
import app.notify.fragment.AppItemClickListener
import app.notify.fragment.NotifyAppObserver
import app.notify.fragment.UnitResultLambda
import app.util.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/new_tools/notify/app")
class NotifyAppFragment : PageLoader() {
    /**
     * Built on first read of adapter, so the RecyclerView and the click listener both get this one
     * instance.
     */
    val adapterLazy = lazy {
        NotifyAppAdapter()
    }

    val adapter: NotifyAppAdapter
        get() = adapterLazy.value

    override fun initLayout() {
        // Refresh the notification cache in the background
        scope.launch(Dispatchers.Default) {
            NotificationCache.instance.refreshAll()
        }

        (binding as NotifyFragmentAppBinding).run {
            titleBar.setTitleAndColor(StringDecoder.decode(byteArrayOf(), 166))
            titleBar.setBarBackColor(AppState.notify_color)
            titleBar.setClickListeners(ActivityFinisherLambda(this@NotifyAppFragment), UnitResultLambda)

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(AppItemClickListener(this@NotifyAppFragment))
        }

        // Registered with this fragment as owner, after the adapter is attached to the list, so
        // the observer is never set up before the list has its adapter.
        NotificationCache.instance.cacheLazy.value.observe(this, NotifyAppObserver(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Passes false so the view is not attached to container here; initLayout casts binding to
        // NotifyFragmentAppBinding, so this layout must match that type.
        return DataBindingUtil.inflate<NotifyFragmentAppBinding>(
            inflater, R.layout.notify_fragment_app, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
