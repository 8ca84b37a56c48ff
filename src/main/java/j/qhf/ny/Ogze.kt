/*
 * Routes an incoming deep link intent to a destination and closes the activity. The URI path is
 * split on slashes. Paths with at least three parts are matched against DeepLinkAd entries by
 * position and sent through ARouter with the position and the third part as extras. Shorter paths
 * go through StringOverrides.lookupOverride, whose callback builds and navigates a route. A
 * missing URI or empty path only logs and finishes.
 */
package j.qhf.ny

import app.common.core.kit.base.activity.BaseActivity
import app.core.base.common.service.web.wrapper.RouterContext as Navigator
import app.base.common.nav.route.store.RouterHolder
import app.lib.common.base.util.log.AppLog as Logger
import app.i18n.override.StringOverrides
import com.alibaba.android.arouter.launcher.ARouter
import app.text.secure.codec.impl.StringCipher
import com.tz.gg.kits.deeplink.DeepLinkAd
import protect.strings.StringDecoder

class Ogze : BaseActivity() {

    override fun routeDeepLink() {
        val data = intent.data
        if (data == null || data.path.isNullOrEmpty()) {
            Logger.AppLog.getLogger(StringCipher.decode(byteArrayOf(), 235)).error(StringDecoder.decode(byteArrayOf(), 231))
            finish()
            return
        }

        val content = data.path!!
        Logger.AppLog.getLogger(StringCipher.decode(byteArrayOf(), 235)).info(StringCipher.decode(byteArrayOf(), 98) + content)
        // A path like "/home/42" splits into ["", "home", "42"]; the leading empty part is why the
        // check needs size >= 3 and why split[1] is the first segment.
        val split = content.split("/")
        if (split.size >= 3) {
            Logger.AppLog.getLogger(StringCipher.decode(byteArrayOf(), 235)).info(StringCipher.decode(byteArrayOf(), 178) + split[1] + StringCipher.decode(byteArrayOf(), 218) + split[2])
            var adNode: DeepLinkAd? = null
            // The first entry whose position equals split[1] wins; with no match adNode stays null
            // and only a log line follows.
            for (ad in DeepLinkAd.values()) {
                if (ad.position == split[1]) {
                    adNode = ad
                    break
                }
            }
            if (adNode != null) {
                ARouter.getInstance().build(StringCipher.decode(byteArrayOf(), 90))
                    .withString(StringCipher.decode(byteArrayOf(), 128), adNode.position)
                    .withString(StringDecoder.decode(byteArrayOf(), 4), split[2])
                    .navigation()
            } else {
                Logger.AppLog.getLogger(StringCipher.decode(byteArrayOf(), 235)).info(StringCipher.decode(byteArrayOf(), 211) + content)
            }
            // Runs whether or not an entry matched.
            finish()
        } else {
            // Resolves the path to a route and opens it
            StringOverrides.instance.lookupOverride(content) {
                // An empty lookup result opens nothing and leaves the activity unfinished.
                if (it.isNotEmpty()) {
                    // Creates the shared holder lazily so the put below always has an instance.
                    if (RouterHolder.instance == null) {
                        RouterHolder.instance = RouterHolder(null)
                    }
                    val routerHolder = RouterHolder.instance
                    routerHolder!!.put(StringDecoder.decode(byteArrayOf(), 203), true)
                    val sNavigator = Navigator(this@Ogze)
                    val postcard = sNavigator.router.build(it)
                    // The activity finishes before navigation, which then uses
                    // sNavigator.baseContext.
                    finish()
                    postcard.navigation(sNavigator.baseContext)
                }
            }
        }
    }

    companion object
}
