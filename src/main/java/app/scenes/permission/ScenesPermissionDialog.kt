/*
 * Dialog fragment that shows a title and a text passed through its arguments Bundle. Its confirm
 * button is wired to SettingsClickListener and its quit button to DismissClickListener, and both
 * report message before they dismiss. newInstance writes the two strings under the same keys that
 * onCreateView reads, so the texts appear only when the dialog is built through it. Its size is
 * fixed at 311 by 361 dp, converted to pixels.
 */
package app.scenes.permission

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.scenes.databinding.ScenesPermissionDialogBinding
import app.text.bridge.CallBridge
import app.text.decoder.StringDecoder
import base.common.dialog.BaseBindingFragment
import app.framework.AppComponentHolder
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import oooooOo.ooOO00OO.o00Oo

class ScenesPermissionDialog : BaseBindingFragment() {

    lateinit var binding: ScenesPermissionDialogBinding
    /**
     * message starts empty and is sent with every button report; both listeners read it with !!,
     * so setting it to null makes a click throw.
     */
    var message: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding =
            ScenesPermissionDialogBinding.inflate(inflater, container, false)
        // If there are no arguments or the key is absent, the layout's own title text stays in
        // place; the same holds for content below.
        val title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 23))
        title?.let {
            binding.title.text = it
        }
        val content = arguments?.getString(StringDecoder.decode(byteArrayOf(), 208))
        content?.let {
            binding.content.text = it
        }
        binding.confirm.setOnClickListener(SettingsClickListener(this))
        binding.quit.setOnClickListener(DismissClickListener(this))
        return binding
    }

    override fun getDialogHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.application().resources
        val scale = CallBridge.metricsOf(byteArrayOf(), 201, resources).density
        // Converts 361 dp to pixels and rounds half up by adding 0.5 before truncating; at density
        // 1.5, 541.5 + 0.5 = 542.
        val height = (361.0f * scale + 0.5f).toInt()
        return height
    }

    override fun getBackgroundDrawable(): Drawable {
        return GuideBackgroundDrawable(context, 0)
    }

    override fun getDialogWidth(): Int {
        val resources = AppComponentHolder.baseAppComponent.application().resources
        val scale = CallBridge.metricsOf(byteArrayOf(), 201, resources).density
        // The same conversion for 311 dp; at density 1.5, 466.5 + 0.5 = 467.
        val width = (311.0f * scale + 0.5f).toInt()
        return width
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The dialog with its title and text (under the keys it reads them from). */
        @JvmStatic
        fun newInstance(title: String, content: String) = ScenesPermissionDialog().apply {
            // These keys must match those read in onCreateView, or the texts are not shown and no
            // error is raised.
            arguments = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 23), title)
                putString(StringDecoder.decode(byteArrayOf(), 208), content)
            }
        }

        /**
         * Runs once when the companion is first initialized; both results are discarded, so only
         * effects of the calls themselves remain.
         */
        init {
            o00Oo.o0o00oO0(byteArrayOf(), 196)
            o00Oo.o0o00oO0(byteArrayOf(), 137)
        }
    }

}
