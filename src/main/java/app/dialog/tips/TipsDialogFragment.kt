/*
 * Shows a title and message in a dialog that cannot be cancelled, with confirm and cancel buttons.
 * newInstance stores both strings as arguments. onActivityCreated runs after the view is inflated;
 * it locks the dialog, loads the arguments, fills the text views and wires each button to report a
 * code and close.
 */
package app.dialog.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import base.common.dialog.BaseBindingFragment
import app.magic.camera.face.databinding.WithdrawCashBinding
import app.strings.codec.bytes.core.ByteStringDecoder
import common.text.StringDecoder

class TipsDialogFragment : BaseBindingFragment() {

    companion object {
        fun newInstance(
            title: String,
            message: String
        ): TipsDialogFragment {
            val args = Bundle()
            args.putString(ByteStringDecoder.decode(byteArrayOf(), 221), title)
            args.putString(ByteStringDecoder.decode(byteArrayOf(), 136), message)
            val fragment = TipsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var binding: WithdrawCashBinding

    private var title = ""
    private var message = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WithdrawCashBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when no dialog exists; otherwise cancelling and outside taps are turned off.
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyDismissListener())
        }

        arguments?.run {
            // Missing keys fall back to empty text.
            title = getString(StringDecoder.decode(byteArrayOf(), 230), "")
            message = getString(StringDecoder.decode(byteArrayOf(), 116), "")
        }

        binding.run {
            titleText.text = title
            messageText.text = message
            confirmButton.setOnClickListener {
                // 设置返回结果
                setResult(-1)
                // dismissAllowingStateLoss still closes after state is saved, where dismiss would
                // throw.
                dismissAllowingStateLoss()
            }
            cancelButton.setOnClickListener {
                // Cancel reports -3 while confirm reports -1, so whatever receives setResult can
                // tell the two apart.
                setResult(-3)
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
