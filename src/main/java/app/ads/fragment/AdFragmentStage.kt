/*
 * Supplies a fragment provider that turns logging off and sets pending on the launch builder. Its
 * fragment creation takes a page from the cache and then always fails with an ads exception.
 */
package app.ads.fragment

import androidx.fragment.app.Fragment
import ad.sdk.config.AppSettings.Route2
import app.flow.fragment.FragmentProvider
import app.flow.fragment.PathRequest
import app.ads.splash.PageCache
import app.launch2.LaunchBuilder
import app.listener.Task
import com.tz.gg.pipe.AdsException
import guard.strings.TextDecoder

class AdFragmentStage(provider: PathRequest) : FragmentProvider {
    override fun bind(builder: LaunchBuilder) {
        builder.run {
            logEnabled = false
            pending = true
        }
    }

    override fun createFragment(route: Route2, task: Task): Fragment {
        PageCache.takePage()
        val errorCode = 63
        val errorMessage = TextDecoder.decode(byteArrayOf(), 249)
        throw AdsException(errorCode, errorMessage)
    }
}
