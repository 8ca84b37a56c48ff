/*
 * Registered with ARouter at "/kls/kl" as a KL service. init installs ConfigFactory as the feed
 * fragment factory, and active stores the privacy flag in the preference store. Both properties
 * read AppRegistry on each access.
 */
package app.boot.task

import android.content.Context
import app.base.lib.core.prefs.PrefStore as FlagStore
import app.feed.fragment.FragmentRegistry as FeedFragments
import app.routing.core.nav.CompletionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class RouteKlService : KL {
    override fun init(context: Context?) {
        context?.applicationContext?.let {
            // The factory is installed only when a context with a non-null application context is
            // supplied.
            FeedFragments.fragmentFactory = ConfigFactory()
        }
    }

    override fun active(isPrivacyActived: Boolean) {
        val bytes = byteArrayOf()
        // the key is decoded in place: each byte is xored with the one before it
        var i = bytes.size - 1
        // Going from the end backwards means bytes[i - 1] still holds its undecoded value when
        // bytes[i] reads it.
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        if (bytes.isNotEmpty()) bytes[0] = (50 xor bytes[0].toInt()).toByte()
        FlagStore.putBoolean(String(bytes, Charsets.UTF_8), isPrivacyActived)
    }

    override val isActive: Boolean get() = AppRegistry.enabled

    override val config: CompletionListener get() = AppRegistry.componentProvider.value
}
