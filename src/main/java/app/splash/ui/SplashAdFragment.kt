/*
 * Fragment that inflates the splash ad layout and starts a 5000 ms timeout that reports -3 to the
 * button observer. It also observes the config store's state through a StateObserver bound to the
 * view lifecycle. showDialog removes this fragment from its parent manager.
 */
package app.splash.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.lib.common.base.util.log.AppLog as LogPrinter
import app.base.scaffold.core.ui.fragment.BaseBindingFragment
import app.base.scaffold.core.ui.timeout.TimeoutTask
import app.hub.observer.core.state.event.ObserverHub
import app.proxy.cache.EventDispatcher
import app.splash.ad.data.model.store.ConfigStore
import app.splash.core.databinding.OpenLayoutSplashAdBinding
import app.text.codec.string.impl.StringDecoder
import com.dn.vi.app.scaffold.BtnInterfaceObserver

class SplashAdFragment : BaseBindingFragment() {

                /**
                 * Passes false so the inflated view is not attached to container at this point.
                 */
                override fun createBinding(inflater: LayoutInflater, container:
                                    ViewGroup?
                ): ViewDataBinding {
            return OpenLayoutSplashAdBinding.inflate(
                inflater, container, false
            )
        }

    // 超时等待的任务句柄
    private var timeoutJob: TimeoutTask.Handle? = null

        /**
         * Lazy, so the observer holding this fragment is built on first access rather than when
         * the fragment is constructed.
         */
        private val btnObserver by lazy {
        BtnInterfaceObserver(this)
    }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 198))

        // 初始化超时等待协程作用域
        val timeoutTask = TimeoutTask(scope)

                // Logs only when ObserverHub.isEnabled(1) returns true, but always reports -3 to
                // the button observer.
                val onTimeout = Runnable {
                        if (ObserverHub.isEnabled(1)) {
                LogPrinter.print(StringDecoder.decode(byteArrayOf(), 130).toString())
            }
            btnObserver.notifyResult( -3)
        }
        // Schedules onTimeout to run after 5000 ms and keeps the returned handle in timeoutJob.
        timeoutJob = timeoutTask.start(5000L, onTimeout)


                // Uses viewLifecycleOwner so delivery follows the fragment's view lifecycle rather
                // than the fragment's own.
                ConfigStore.getInstance().state.observe(
            viewLifecycleOwner,
            StateObserver(this)
        )
    }

        fun showDialog() {
                // parentFragmentManager throws when the fragment is not attached; the catch turns
                // that into null, so showDialog then does nothing.
                val fragmentManager = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        
                val dialogPresenter = fragmentManager?.beginTransaction()
        
                dialogPresenter?.let {
            it.remove(this)
            // Lets the removal commit even after the host has saved its state, at the cost of that
            // removal not being restored.
            it.commitAllowingStateLoss()
        }
    }

    companion object
}
