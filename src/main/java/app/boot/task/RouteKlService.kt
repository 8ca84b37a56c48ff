package app.boot.task

import android.content.Context
import app.common.lib.support.data.store.FlagStore
import app.feed.fragment.FeedFragments
import app.routing.core.nav.CompletionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class RouteKlService : KL {
    override fun init(context: Context?) {
        context?.applicationContext?.let {
            FeedFragments.creator = ConfigFactory()
        }
    }

    override fun setActive(isPrivacyActived: Boolean) {
        val bytes = byteArrayOf()
        // the key is decoded in place: each byte is xored with the one before it
        var i = 11
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (50 xor bytes[0].toInt()).toByte()
        FlagStore.putBoolean(String(bytes, Charsets.UTF_8), isPrivacyActived)
    }

    override fun isActive(): Boolean = EmbedAdGate.enabled

    override fun getConfig(): CompletionListener = EmbedAdGate.componentProvider.value as SelectionAdapter
}
