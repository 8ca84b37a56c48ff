/*
 * Shows an ad through AdLoader, with the fragment's child fragment manager and an AdStatusHandler
 * wrapping this observer, each time the observed Int is a nonzero multiple of four, such as 4 or
 * 8.
 */
package app.phrase.award

import app.ad.callback.AdLoader
import app.dispatch.ValueObserver
import app.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseAdObserver(
    val fragment: PhraseFragment
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val value = value as Int?

        if (value != 0 && value!! % 4 == 0) {
            AdLoader.showAd(
                StringDecoder.decode(byteArrayOf(), 20),
                fragment.childFragmentManager,
                AdStatusHandler(this))
        }
    }

}
