/*
 * Resolves a fragment for the route in fragmentRef and the current host name, builds it with a
 * HeartbeatScheduler for that route, then launches it on the application through a LaunchBuilder.
 * A failed step stops the continuation with an AdsException: code 14 when the factory returns
 * null, 15 when the second creation step does.
 */
package ads.install.receiver

import app.ads.core.base.config.route.Routes.Route2
import app.ads.splash.HeartbeatScheduler
import app.flow.fragment.FragmentFactory
import app.launch2.ActionNames
import app.launch2.LaunchBuilder
import app.framework.baseAppComponent
import com.tz.gg.pipe.AdsException
import kotlin.jvm.internal.Ref

class FragmentLaunchContinuation(private val fragmentRef: Ref.ObjectRef<Any>) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // Read once so the path request and the launch title use the same host name.
        val hostName = ActionNames.hostName
        val fragment = FragmentFactory.createFragment(
            FragmentFactory.PathRequest(
                fragmentRef.element as Route2,
                hostName
            )
        )
        if (fragment != null) {
            val fragment1 = fragment.createFragment(
                fragmentRef.element as Route2,
                HeartbeatScheduler(fragmentRef.element as Route2)
            )

            if (fragment1 != null) {
                LaunchBuilder(
                    baseAppComponent.application,
                    fragment1
                ).apply {
                    setTitle(hostName)
                    // The fragment binds to the builder inside apply, before launch() runs.
                    fragment.bind(this)
                }.launch()
            } else {
                // message bytes are XOR-chained and decoded in place
                val bs = byteArrayOf()
                // Runs from the end down to index 1, so each byte is XORed with its predecessor
                // before that one changes.
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 142).toByte()
                throw AdsException(15, String(bs, Charsets.UTF_8))
            }
        } else {
            // message bytes are XOR-chained and decoded in place
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 228).toByte()
            throw AdsException(14, String(bs, Charsets.UTF_8))
        }
    }
}
