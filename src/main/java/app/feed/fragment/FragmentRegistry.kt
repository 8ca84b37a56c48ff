package app.feed.fragment

import ad.sdk.config.SdkConfig
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

object FragmentRegistry {
    // Stays null until a factory is registered; callers fall back to an error observable.
    @JvmField
    var fragmentFactory: BiFunction<Int, FragmentRequest, Fragment>? = null

    class FragmentRequest(
        val keyMapper: SdkConfig,
        val retained: Boolean,
        val forceRefresh: Boolean
    ) {
        var preload: Boolean = false
    }
}
