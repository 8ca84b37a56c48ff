/*
 * Plays a loaded Lottie composition in the scratch layout's animation view: it dispatches an
 * event, clears Lottie's cache, checks the view model, picks an image asset folder at random, then
 * sets the composition and starts playback.
 */
package app.mirorio.wallet

import codec.strings.StringCodec
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.proxy.cache.EventDispatcher
import strings.StringDecoder
import java.util.Objects

class CompositionLoader(
    private val fragment: MirorioRefreshLambda,
) : (LottieComposition) -> Unit {
    override fun invoke(composition: LottieComposition) {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 182))

        // The fragment is reached through the wrapper's fragment property, and requireContext
        // throws if it is not attached when the composition arrives.
        val context = fragment.fragment.requireContext()

        // clear the caches and delete the cache directory
        LottieCompositionFactory.clearCache(context)

        val t = MirorioFragment.defaultIndex
        // Throws NullPointerException here if viewModel() returns null, before any view is
        // changed.
        Objects.requireNonNull(fragment.fragment.viewModel())

        // pick a random image asset folder
        when ((0..5).random()) {
            0 -> fragment.fragment.binding.scratchLayout.newlAvd.imageAssetsFolder = StringCodec.decode(byteArrayOf(), 7)
            1 -> fragment.fragment.binding.scratchLayout.newlAvd.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 138)
            2 -> fragment.fragment.binding.scratchLayout.newlAvd.imageAssetsFolder = StringCodec.decode(byteArrayOf(), 79)
            3 -> fragment.fragment.binding.scratchLayout.newlAvd.imageAssetsFolder = StringCodec.decode(byteArrayOf(), 201)
            4 -> fragment.fragment.binding.scratchLayout.newlAvd.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 246)
        }

        fragment.fragment.binding.scratchLayout.newlAvd.setComposition(composition)
        fragment.fragment.binding.scratchLayout.newlAvd.playAnimation()
    }
}
