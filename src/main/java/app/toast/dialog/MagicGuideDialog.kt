/*
 * Shows a guide dialog that the back key and outside touches cannot dismiss, and offers a
 * different face type from the one passed in. The face-type string from the arguments is matched
 * to a FaceType, falling back to BACK_CHILDHOOD. One of the ordinals 0 to 3, other than the
 * current one, is picked at random and picks the image and texts shown. Confirm returns that
 * ordinal through setResult, and cancel returns -2.
 */
package app.toast.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import base.common.dialog.BaseBindingFragment
import app.storage.kv.EventReporter
import app.cache.LogProvider
import app.magic.camera.main.R
import app.security.strings.codec.text.StringDecoder
import app.clicks.setOnDebouncedClick
import com.mc.cpyr.lib_camera.FaceType
import guard.strings.ByteDecoder

class MagicGuideDialog : BaseBindingFragment() {

    lateinit var binding: GuideDialogBinding

    /**
     * Filled from the arguments in onActivityCreated and left empty when there are no arguments or
     * the key is absent.
     */
    private var faceTypeValue: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding is kept in a lateinit field, so this must run before onActivityCreated
        // reaches its views.
        binding = GuideDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        // A transparent background means only the layout's own drawing is visible around the
        // content.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun disableCancel() {
        // Every call here is a safe call, so the method does nothing while dialog is null.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // 拦截返回键
        dialog?.setOnKeyListener(BackKeyListener())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        disableCancel()

        arguments?.let {
            // Defaults to an empty string when the decoded key is missing.
            faceTypeValue = it.getString(ByteDecoder.decode(byteArrayOf(), 50), "")
            LogProvider.logger.log(ByteDecoder.decode(byteArrayOf(), 192) + faceTypeValue)
        }
        var faceType: FaceType? = null
        try {
            // 遍历所有枚举值
            faceType = FaceType.values().find { it.value == faceTypeValue }

            // A value with no matching FaceType falls back to BACK_CHILDHOOD, and the catch below
            // does the same on any exception.
            if (faceType == null) {
                faceType = FaceType.BACK_CHILDHOOD
            }
        } catch (e: Exception) {
            faceType = FaceType.BACK_CHILDHOOD
        }
        // 日志输出最终转换结果
        LogProvider.logger.log(ByteDecoder.decode(byteArrayOf(), 61) + faceType?.ordinal.toString())

        // 获取当前faceType
        val faceTypeOrdinal = faceType?.ordinal

        // 创建排除当前faceType的新列表
        val faceTypes = listOf(0, 1, 2, 3).filter { it != faceTypeOrdinal }

        // 随机选择一个值作为新页面（0~3排除当前）
        val faceOrdinal = faceTypes.random()
        // faceOrdinal always differs from the current ordinal. For example, ordinal 2 leaves 0, 1
        // and 3 as candidates, while an ordinal above 3 leaves all four.
        LogProvider.logger.log(ByteDecoder.decode(byteArrayOf(), 248) + faceOrdinal.toString())

        binding.apply {
            // The branches cover exactly the values 0 to 3 that the candidate list can produce, so
            // some content is always set.
            when (faceOrdinal) {
                0 -> {
                    ivContent.setImageResource(R.drawable.magic_camera_img_pop_bl)
                    tvTitle.text = StringDecoder.decode(byteArrayOf(), 179)
                    tvContent.text = ByteDecoder.decode(byteArrayOf(), 140)
                }
                1 -> {
                    ivContent.setImageResource(R.drawable.magic_camera_img_pop_tn)
                    tvTitle.text = StringDecoder.decode(byteArrayOf(), 1)
                    tvContent.text = StringDecoder.decode(byteArrayOf(), 84)
                }
                2 -> {
                    ivContent.setImageResource(R.drawable.magic_camera_img_pop_mhl)
                    tvTitle.text = ByteDecoder.decode(byteArrayOf(), 12)
                    tvContent.text = StringDecoder.decode(byteArrayOf(), 212)
                }
                3 -> {
                    ivContent.setImageResource(R.drawable.magic_camera_img_pop_xbzh)
                    tvTitle.text = StringDecoder.decode(byteArrayOf(), 125)
                    tvContent.text = StringDecoder.decode(byteArrayOf(), 168)
                }
            }


            // Cancel reports an event and sends -2, which lies outside 0 to 3, so a receiver can
            // tell it apart from a chosen ordinal.
            btnCancel.setOnClickListener {
                EventReporter.reportTertiary()
                setResult(-2)
                //取消
                dismissAllowingStateLoss()
            }

            btnConfirm.setOnDebouncedClick {
                // The result is the same ordinal that chose the displayed content.
                setResult(faceOrdinal)
                dismissAllowingStateLoss()
            }

        }
    }

    /**
     * Returns true for the back key on both its down and up events, so the dialog ignores it.
     * Every other key returns false and is handled normally.
     */
    class BackKeyListener() : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // 捕获返回键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true // 消耗事件
            }
            return false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialised, and the decoded result is
         * discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 162)
        }
    }
}
