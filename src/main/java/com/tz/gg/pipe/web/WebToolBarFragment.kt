package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ads.embed.gate.config.store.EmbedAdGate
import app.base.ui.core.common.fragment.BaseFragment
import app.base.ui.core.common.holder.AppComponentHolder
import app.routing.core.pipe.databinding.PiLayoutWebToolbarBinding
import app.web2.WebRouter
import com.alibaba.android.arouter.facade.annotation.Route
import oooooOo.ooOO00OO.o00Oo

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseFragment<PiLayoutWebToolbarBinding>() {

    private var title = ""

    override fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        return PiLayoutWebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var naming = AppComponentHolder.getInstance()!!
        val args = EmbedAdGate.getParams(naming, o00Oo.o0o00oO0(byteArrayOf(), 221)) as WebRouter.RouteParams?
            ?: return
        title = args.title
        binding.toolbar.setTitle(title)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
