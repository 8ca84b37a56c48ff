/*
 * Shows a tips dialog that cannot be cancelled, with a title and message taken from its fragment
 * arguments and two buttons that each end it with a result code. onCreateView must run first,
 * because onActivityCreated writes through the lateinit binding. The netx button logs an event
 * through EventDispatcher, sets result -1 and dismisses the dialog. The cancel button does the
 * same with result -3.
 */
package app.dialog.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.proxy.cache.EventDispatcher
import base.common.dialog.BaseBindingFragment
import app.camera.core.ui.databinding.ChangeBgTipsDialogBinding
import app.security.strings.codec.impl.StringDecoder
import guard.text.TextDecoder

class ChangeBgTipsDialog() : BaseBindingFragment() {
    private lateinit var binding: ChangeBgTipsDialogBinding
    companion object {
        val TITLE = TextDecoder.decode(byteArrayOf(), 154)
        val MESSAGE = StringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * These stay empty when arguments is null, so the text views are still given a value.
     */
    private var title = ""
    private var message = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = ChangeBgTipsDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener(BackKeyListener())
        }
        // getString with a default returns that default when the key is missing, so a bundle
        // without a title or message still yields empty text.
        arguments?.let { bundle ->
            title = bundle.getString(TextDecoder.decode(byteArrayOf(), 196),"")
            message = bundle.getString(StringDecoder.decode(byteArrayOf(), 91),"")
        }
        binding.tvTitle.text = title
        binding.tvNote.text = message

        binding.netx.setOnClickListener {
            EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 118))

            // The netx button uses -1 and the cancel button uses -3, so whatever reads the result
            // can tell the two exits apart.
            setResult(-1)
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // instance state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        };

        binding.cancel.setOnClickListener {
            EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 85))

            setResult(-3)
            dismissAllowingStateLoss()
        }
    }


}
