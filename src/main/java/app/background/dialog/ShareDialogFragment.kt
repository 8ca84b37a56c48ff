/*
 * Shows a bottom-anchored dialog that previews the bitmap published by the activity-scoped
 * EditLiveData. Either share button draws the shareContent view into a new bitmap. WXManager saves
 * that bitmap under the app's files directory, and the returned path goes to WxShareCallback with
 * a share type. The close button sets result -1 and dismisses. The binding is filled in
 * createBinding, so onActivityCreated and the share path rely on that call having run first.
 */
package app.background.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.mc.cpyr.wxsdk.WXManager

import java.io.File

import app.R
import app.databinding.ShareDialogBinding
import app.background.viewmodel.EditLiveData
import app.proxy.cache.EventDispatcher
import app.base.core.common.fragment.BaseBindingFragment
import app.dialog.tips.BackKeyListener
import app.cache.LogProvider
import app.text.StringDecoder
import app.text.codec.ByteDecoder

class ShareDialogFragment : BaseBindingFragment() {

    lateinit var binding: ShareDialogBinding

    /**
     * The owner is the activity, so every fragment in that activity that asks this way gets the
     * same EditLiveData and sees the same bitmap.
     */
    val viewModel: EditLiveData by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EditLiveData::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.change_bg_dialog_share
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 36))
        val binding = ShareDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    override fun createBackground(): Drawable {
        // Color 0 is fully transparent, so only the dialog's own layout is visible.
        return ColorDrawable(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back presses and outside touches cannot cancel the dialog here; the close button's
        // handler is the dismissal path set up in this method.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

        binding.closeButton.setOnClickListener {
            LogProvider.logger.logError(ByteDecoder.decode(byteArrayOf(), 174))
            //关闭界面
            setResult(-1)
            dismissAllowingStateLoss()
        }


        // The observer follows this fragment's lifecycle, and each new bitmap replaces the
        // preview. The `!!` throws if shareContent has no image_share child.
        viewModel.bitmap.observe(this) {
            binding.shareContent.findViewById<ImageView>(R.id.image_share)!!.setImageBitmap(it)
        }

        binding.shareSessionButton.setOnClickListener {
            LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 124))
            // The session button passes type 0 and the timeline button passes type 1. The value
            // reaches WxShareCallback unchanged.
            saveAndShareScreenshot(this@ShareDialogFragment, 0)
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 181))
        }

        binding.shareTimelineButton.setOnClickListener {
            LogProvider.logger.logError(ByteDecoder.decode(byteArrayOf(), 229))
            saveAndShareScreenshot(this@ShareDialogFragment, 1)
        }
    }

    private fun saveAndShareScreenshot(shareFragment: ShareDialogFragment, type: Int) {
        val wxManager = WXManager(requireContext(), shareFragment)

        // 截屏
        val bitmap = Bitmap.createBitmap(
            binding.shareContent.width,
            binding.shareContent.height, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        binding.shareContent.draw(canvas)

        // 保存到文件
        val imagePath = wxManager.saveBitmap(
            bitmap, "${requireContext().filesDir.absolutePath}${File.separator}${
                StringDecoder.decode(
                    byteArrayOf(),
                    136
                )
            }"
        )

        // The saved path is handed to WxShareCallback's accept together with the share type and
        // the same manager.
        imagePath.subscribe(WxShareCallback<String>(type, wxManager)::accept)

    }

    override fun onPause() {
        super.onPause()
        // Any pause, for example another activity coming to the front, closes the dialog.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
