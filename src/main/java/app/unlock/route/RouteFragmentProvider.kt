/*
 * Supplies a fragment for a flow by resolving it through the router instead of constructing it.
 * createFragment dispatches two events and writes a log line that ends with the flow key in
 * brackets. It then navigates to a route, passing the flow path and the request's close-button
 * flag as extras. bind centers the page, applies the default range on every side and marks it
 * pending.
 */
package app.unlock.route

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.base.common.core.ui.page.AppConfig
import app.strings.XorStrings
import app.codec.core.bytes.impl.ByteDecoder
import app.router.core.api.launcher.RouteBuilder
import app.proxy.cache.EventDispatcher
import ad.sdk.config.AppSettings
import app.boot.task.StringKeys
import app.launch2.ExtraKeys
import app.launch2.LaunchBuilder
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.listener.Task

/**
 * 通过路由获取要展示的 Fragment
 */
class RouteFragmentProvider(val flowModel: FragmentFactory.PathRequest) :
    FragmentProvider {


    override fun createFragment(route: AppSettings.Route2, task: Task): Fragment {
        val flowPath = flowModel.toFlowPath()
        //事件打点
        EventDispatcher.dispatchEvent(XorStrings.eventKey(), flowPath.param)
        val store = StringKeys.secondStore
        val prefix = byteArrayOf()
        XorStrings.decode(prefix, 201)
        store.log(
            String(prefix, Charsets.UTF_8) + ByteDecoder.decode(byteArrayOf(), 97) + flowPath.flowKey + "]"
        )
        // Both events are dispatched before navigation, so they are recorded even when the route
        // yields no fragment.
        EventDispatcher.dispatchEvent(XorStrings.nextEventKey(), flowPath.param)
        // The flag is read here so it can travel to the target fragment as a boolean extra. If
        // navigation returns null or something that is not a Fragment, the method throws
        // NullPointerException instead of returning.
        val hasCloseButton = flowModel.request.hasCloseButton()

        //跳转时把 FlowPath 和是否有关闭按钮往下传递
        return RouteBuilder.create()
            .build(ByteDecoder.decode(byteArrayOf(), 206))
            .withSerializable(ExtraKeys.tagKey, flowPath)
            .withBoolean(ByteDecoder.decode(byteArrayOf(), 179), hasCloseButton)
            .navigation() as? Fragment
            ?: throw NullPointerException(ByteDecoder.decode(byteArrayOf(), 59))
    }

    override fun bind(builder: LaunchBuilder) {
        builder.gravity = Gravity.CENTER
        // All four sides take AppConfig.defaultRange(), unlike the zero range set by
        // UnlockFragmentProvider.
        builder.setRange(
            AppConfig.defaultRange(),
            AppConfig.defaultRange(),
            AppConfig.defaultRange(),
            AppConfig.defaultRange()
        )
        builder.isPending = true
    }
}
