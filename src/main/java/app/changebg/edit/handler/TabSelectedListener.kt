package app.changebg.edit.handler

import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import base.lib.core.collection.MapHelper
import com.google.android.material.tabs.TabLayout
import app.background.edit.BackgroundEditActivity
import support.text.StringDecoder

class TabSelectedListener(private val host: BackgroundEditActivity) : TabLayout.oO0Ooo {

    override fun o00Oo(tab: TabLayout.Tab?) = Unit

    override fun oOoOoOo(tab: TabLayout.Tab?) {
        EventDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 214))
        tab?.let {
            EventDispatcher.logEventWithParams(
                StringDecoder.decode(byteArrayOf(), 107),
                MapHelper.of(
                    StringDecoder.decode(byteArrayOf(), 6) to it.oOoOoOo.toString()
                )
            )
        }
        host.isEditing = false
        val int = tab?.oO0Ooo!!
        LogProvider.getInstance().log("")
        host.cache.filterKeys { it == int }.forEach { (_, pos) ->
            LogProvider.getInstance()
                .log(StringDecoder.decode(byteArrayOf(), 242) + pos[0])
            BackgroundEditActivity.getBinding(host).layoutContent.recyclerView
                .scrollToPosition(pos[0])
        }
    }


    override fun o0Ooo000(tab: TabLayout.Tab?) = Unit
}
