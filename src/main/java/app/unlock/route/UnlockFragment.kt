/*
 * Hosts a native ad for one flow key and closes its page when the ad reports certain statuses or
 * the close button is tapped. newInstance stores the key both in a field and in the arguments, and
 * onCreate restores it from the arguments. inflateBinding wires the close button to
 * CloseClickListener. onViewCreated starts the ad load, and its callback forwards each status to
 * statusListener before deciding whether to close.
 */
package app.unlock.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.functional.ValueConsumer
import ads.nativead.hostimpl.create
import ads.splash.SplashAdController
import ads.view.template.SingleMediaNativeRenderer
import app.base.common.android.ui.page.BaseActivity
import app.base.common.android.ui.page.PageLoader
import cn.wvandroidutq.hdyctsalloy.R
import app.unlock.core.flow.ui.databinding.UnlockBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockFragment : PageLoader() {

    private var flowKey: String = ""

    /**
     * The listener is not kept in the arguments, so an instance the system recreates falls back to
     * EmptyStatusListener.
     */
    var statusListener: ValueConsumer<AdStatus> = EmptyStatusListener

    companion object Factory {
        /**
         * 创建实例并传入 flowKey 与状态监听
         */
        fun newInstance(
            flowKey: String,
            statusListener: ValueConsumer<AdStatus>
        ): UnlockFragment {

            val args = Bundle()
            args.putString("flowKey", flowKey)

            val fragment = UnlockFragment()
            fragment.arguments = args
            fragment.flowKey = flowKey
            fragment.statusListener = statusListener
            return fragment
        }

        /**
         * When the host is a BaseActivity, this closes through its dismiss; otherwise it finishes
         * the host activity. If the fragment is detached, activity is null and nothing happens.
         */
        fun dismissOrFinish(fragment: UnlockFragment) {
            val host = fragment.activity
            val baseActvity = host as? BaseActivity
            //是 BaseActivity 时调用 close，否则直接 finish
            baseActvity?.dismiss()
            if (baseActvity == null) {
                fragment.activity?.finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a fragment the system recreates gets its flow key back from its arguments
        flowKey = requireArguments().getString("flowKey", flowKey)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        val mBinding = DataBindingUtil.inflate<UnlockBinding>(
            inflater, R.layout.ul__layout_unlock_temp1, parent, false, null
        )
        mBinding.closeView.setOnClickListener(CloseClickListener(this))
        return mBinding
    }

    /**
     * 显示广告
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SplashAdController.Factory.create().load(
            flowKey,
            create((binding as UnlockBinding).adContainer),
            this@UnlockFragment.viewLifecycleOwner,
            SingleMediaNativeRenderer()
        ) {
            // The listener runs first, so a StatusHandler dispatches its event even for statuses
            // that then close the page.
            statusListener.accept(it.status)
            // 按状态序号判断，这几种状态下关闭页面
            when (it.status.ordinal) {
                // Ordinals 4, 6 and 7 close the page; all other statuses leave it open.
                4 -> {
                    dismissOrFinish(this)
                }
                6, 7 -> {
                    dismissOrFinish(this)
                }
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
