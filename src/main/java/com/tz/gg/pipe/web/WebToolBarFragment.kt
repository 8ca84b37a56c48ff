/*
 * Shows a toolbar page titled from route parameters kept in a shared holder. Tapping the
 * navigation icon closes the hosting activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.common.nav.route.store.RouterHolder as AppComponentHolder
import com.common.base.ui.fragment.page.PageLoader
import app.routing.core.pipe.databinding.PiLayoutWebToolbarBinding
import app.web2.WebRouter
import com.alibaba.android.arouter.facade.annotation.Route
import oooooOo.ooOO00OO.o00Oo

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : PageLoader() {

    private var title = ""

    /**
     * The layout is inflated without attaching it to the container. The cast in onActivityCreated
     * depends on this binding type.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PiLayoutWebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This throws if the holder has no instance, so the holder must be set up before this
        // fragment's activity is created.
        var naming = AppComponentHolder.instance!!
        // If nothing is stored under this key, the method returns early, leaving the toolbar
        // untitled and with no close handler.
        val args = naming.get(o00Oo.o0o00oO0(byteArrayOf(), 221)) as WebRouter.RouteParams?
            ?: return
        title = args.title
        val binding = binding as PiLayoutWebToolbarBinding
        binding.toolbar.setTitle(title)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
