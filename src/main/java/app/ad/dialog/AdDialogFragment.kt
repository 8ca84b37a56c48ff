/*
 * Shows an ad in a full-screen, transparent, undimmed dialog and reports a result to a consumer
 * when the dialog closes. newInstance stores the params both in a field and in the argument
 * bundle, so onCreate can restore them after the system recreates the fragment. createBinding and
 * onViewCreated both read params, so params must be set before the view is built. onViewCreated
 * checks the slot and either asks SplashAdController to build and bind the ad into the container,
 * or closes the dialog at once. In both cases onDismiss reports to resultConsumer and then clears
 * it.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.base.dialog.BaseBindingFragment
import app.base.ThemedDialog
import app.functional.ValueConsumer
import app.splash2.R
import app.splash2.databinding.AdDialogBinding
import app.support.LogUtils
import app.text.TextBuilderUtil
import app.util.StringDecoder
import util.codec.TextDecoder
import ads.nativead.hostimpl.ViewGroupHost
import ads.splash.SplashAdController
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.io.Serializable

class AdDialogFragment : BaseBindingFragment<ViewDataBinding>() {
    /**
     * Serializable so it can be stored in the fragment arguments; isReady is declared in the body,
     * so it takes no part in the constructor, equals or copy.
     */
    data class AdParams(
        val slotId: String,
        val checkCache: Boolean,
        val fullScreen: Boolean,
        val persistent: Boolean
    ) : Serializable {
        var isReady: Boolean = false
    }

    private lateinit var binding: AdDialogBinding
    internal lateinit var params: AdParams
    /**
     * Only newInstance sets this, so a fragment the system recreates has no consumer; it is
     * nullable so onDismiss can drop it after reporting.
     */
    internal var resultConsumer: ValueConsumer<AdStateResult<AdSlot>>? = null

    companion object {
        init {
            // Result intentionally unused.
            StringDecoder.decode(byteArrayOf(), 184)
        }

        fun newInstance(
            params: AdParams,
            resultConsumer: ValueConsumer<AdStateResult<AdSlot>>
        ): AdDialogFragment {
            return AdDialogFragment().also {
                it.params = params
                it.resultConsumer = resultConsumer
                // The key must match the one onCreate reads when it restores params.
                it.arguments = Bundle().apply { putSerializable("params", params) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a fragment the system recreates gets its params back from its arguments
        if (!::params.isInitialized) params = requireArguments().getSerializable("params") as AdParams
    }

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding =
            AdDialogBinding.inflate(inflater, container, false)
        // A persistent dialog shows the overlay; otherwise the overlay is GONE and takes no layout
        // space.
        if (params.persistent) {
            binding.overlay.visibility = View.VISIBLE
        } else {
            binding.overlay.visibility = View.GONE
        }
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        return 49
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ThemedDialog(requireContext(), this.theme)
        // A dim amount of zero leaves whatever is behind the dialog fully visible.
        dialog.window?.setDimAmount(0F)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        resultConsumer?.let {
            // Both branches report AdStatus.ERROR; only the reason text differs, and
            // params.isReady chooses it.
            var reason = if (params.isReady) {
                StringDecoder.decode(byteArrayOf(), 136)
            } else {
                TextDecoder.decode(byteArrayOf(), 193)
            }
            it.accept(
                AdStateResult(
                    AdSlot(params.slotId),
                    AdStatus.ERROR,
                    reason
                )
            )
        }
        // Clearing the consumer means a second dismiss finds it null and reports nothing more.
        resultConsumer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let {
            TextBuilderUtil.invokeWithInt(byteArrayOf(), 6, it.decorView, 5638)
        }
        // layoutInDisplayCutoutMode exists only from API 28; short-edge mode lets the window
        // extend into a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            dialog?.window?.let {
                val lp = it.attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.attributes = lp
            }
        }
        // The local copy shadows the field for the rest of the method.
        val params = params
        val slotId = params.slotId
        val reqCache = params.checkCache
        val tag = TextDecoder.decode(byteArrayOf(), 50)
        val builder = StringBuilder()
        TextBuilderUtil.appendEncoded(byteArrayOf(), 205, builder, slotId)
        LogUtils.logError(tag, builder.append(StringDecoder.decode(byteArrayOf(), 55)).append(reqCache).toString())
        // An empty slot id fails. When checkCache is false and the controller has no ad for the
        // slot, it calls canLoad and fails. Every other case, including any case where checkCache
        // is true, goes ahead. For example, slot "a" with checkCache false and hasAd false gives
        // canLoad("a"), then ready is false and the dialog closes.
        val ready = if (slotId.isEmpty()) {
            LogUtils.logError(StringDecoder.decode(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 219))
            false
        } else if (!reqCache && !SplashAdController.instance.hasAd(slotId)) {
            LogUtils.logError(TextDecoder.decode(byteArrayOf(), 172), TextDecoder.decode(byteArrayOf(), 225))
            SplashAdController.instance.canLoad(slotId)
            false
        } else {
            true
        }

        if (ready) {
            // The fragment itself is passed as config and handed to both ResetConsumer and
            // AdStateConsumer.
            SplashAdController.instance.createAndBindAd(
                id = slotId,
                host = ViewGroupHost(binding.adContainer),
                config = this,
                slotConsumer = ResetConsumer(this),
                consumer = AdStateConsumer(this),
            )
        } else {
            setResult(-2)
            // dismissAllowingStateLoss still works after state is saved; the resulting onDismiss
            // sends the error result to the consumer.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Adapts a status-only consumer to take full results: it forwards each result's status and
     * ignores the slot and the reason.
     */
    class StatusConsumer(
        val consumer: ValueConsumer<AdStatus>
    ) : ValueConsumer<AdStateResult<*>> {
        override fun accept(t: AdStateResult<*>) {
            consumer.accept(t.status)
        }

    }

}
