package app.mirorio.wallet

import app.mirorio.databinding.MirorioFragmentBinding
import codec.strings.StringCodec
import com.airbnb.lottie.LottieComposition
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.proxy.cache.EventDispatcher
import strings.StringDecoder
import java.util.Objects

class CompositionLoader(
    private val fragment: MirorioRefreshLambda,
) : (LottieComposition) -> Unit {
    override fun invoke(composition: LottieComposition) {
        EventDispatcher.logEvent(StringDecoder.decode(byteArrayOf(), 182))

        val context = fragment.fragment.requireContext()

        // clear the caches and delete the cache directory
        o0o00.o0o00.o00Oo.oooOoO0o.o00Oo_4.clear()
        o0o00.o0o00.o00Oo.oo00oOoO.o0o00_2.oOoOoOo.o00Oo.o0Ooo000(-1)

        val dir = o0o00.o0o00.o00Oo.o0Ooo000.oOoOoOo(context).oOoOoOo()
        if (dir.exists()) {
            var fileList = dir.listFiles()
            if (fileList != null && fileList.isNotEmpty()) {
                dir.listFiles().forEach {
                    it.delete()
                }
            }
            dir.delete()
        }

        val t = MirorioFragment.defaultIndex
        Objects.requireNonNull(fragment.fragment.viewModel)

        // pick a random image asset folder
        when ((0..5).random()) {
            0 -> (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.imageAssetsFolder = StringCodec.decode(byteArrayOf(), 7)
            1 -> (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 138)
            2 -> (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.imageAssetsFolder = StringCodec.decode(byteArrayOf(), 79)
            3 -> (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.imageAssetsFolder = StringCodec.decode(byteArrayOf(), 201)
            4 -> (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 246)
        }

        (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.setComposition(composition)
        (fragment.fragment.binding as MirorioFragmentBinding).views.lottieView.oOoOoo()
    }
}
