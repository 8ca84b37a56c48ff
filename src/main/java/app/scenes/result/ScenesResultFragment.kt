/*
 * Shows a result page that sends an event through EventDispatcher on first display and again when
 * its view is destroyed. It also plays an animation loaded from assets, fills its text from cached
 * config, and after a delay hands itself to dismissCallback. The AuthViewModel is scoped to the
 * host activity, so its store and config are shared with other screens of that activity.
 */
package app.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ad.splash.flow.AuthViewModel
import com.common.base.ui.fragment.page.PageLoader
import app.cache.disk.databinding.FragmentScenesResultBinding
import app.common.codec.ByteDecoder
import app.functional.PairConsumer
import app.proxy.cache.EventDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

class ScenesResultFragment : PageLoader() {

    /**
     * Resolved on first access, which must happen after attachment because requireActivity throws
     * when the fragment has no activity.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    val viewModel: AuthViewModel get() = viewModelLazy

    /**
     * Receives this fragment and true once the delay ends, then is nulled, so it fires at most
     * once per assignment.
     */
    var dismissCallback: PairConsumer<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ViewDataBinding = FragmentScenesResultBinding.inflate(inflater, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // XOR-chained byte decoding
        val eventBytes = byteArrayOf()
        // Walks from the end downward so each byte is XORed with its predecessor before that
        // predecessor is itself changed. Index 0 is handled separately with a fixed constant.
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (189 xor eventBytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(eventBytes, Charsets.UTF_8),
            viewModel.store.buildParams()
        )
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // XOR-chained byte decoding
        val eventBytes = byteArrayOf()
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (75 xor eventBytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(
            String(eventBytes, Charsets.UTF_8),
            viewModel.store.buildParams()
        )

        // Scoped to the view lifecycle, so destroying the view before the delay ends cancels the
        // coroutine and the callback never runs. For example, delaySeconds 3 waits 3000 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(viewModel.store.delaySeconds * 1000L)
            dismissCallback?.consume(this@ScenesResultFragment, true)
            dismissCallback = null
        }

        // The cast holds because createBinding always inflates FragmentScenesResultBinding.
        val animationView = (binding as FragmentScenesResultBinding).animationView
        animationView.setImageAssetsFolder(
            ByteDecoder.decode(byteArrayOf(), 43)
        )
        animationView.setAnimation(
            ByteDecoder.decode(byteArrayOf(), 43)
        )
        animationView.playAnimation()
        
        // The title view shows the footer field of cachedScope, and the body view shows its body
        // field.
        val data = viewModel.config.cachedScope
        (binding as FragmentScenesResultBinding).titleView.text = data.footer
        (binding as FragmentScenesResultBinding).bodyView.text = data.body
    }

    companion object {
        init {
            // XOR-chained byte decoding
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (153 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

}
