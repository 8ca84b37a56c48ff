/*
 * A dialog fragment that lets the user pick a text scale level on a seek bar and applies it on
 * confirm. createBinding inflates the layout and stores it in binding, which onViewCreated reads
 * afterwards, so createBinding must run first. Each time the view is created or destroyed, the
 * dialog dispatches an event through EventDispatcher. It also writes the current time to the
 * settings store on creation. On confirm it turns the seek bar progress into a scale through
 * TextScaleManager, saves that scale through the manager's scaleStore, and then dismisses.
 */
package app.dialog.textscale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.proxy.cache.EventDispatcher
import app.base.ui.fragment.binding.BaseBindingFragment
import app.base.ui.fragment.config.screen.AppConfig
import app.security.text.codec.cipher.StringCipher
import app.clicks.setOnDebouncedClick
import app.ui.modules.quavilor.databinding.QuavilorDialogChooseTextScaleBinding
import app.settings.store.SettingsStore
import lib.text.StringDecoder
import lib.ui.display.scale.TextScaleManager

class TextScaleDialog: BaseBindingFragment() {

    /**
     * Set in createBinding, so reading it before that throws.
     */
    lateinit var binding: QuavilorDialogChooseTextScaleBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The return inside apply makes the same binding both the stored field and the result of
        // createBinding.
        QuavilorDialogChooseTextScaleBinding.inflate(inflater, container, false).apply {
            binding = this
            return this
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.dispatch(StringCipher.decode(byteArrayOf(), 170))
    }

    override fun getTitleRes()= AppConfig.titleRes()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.dispatch(StringCipher.decode(byteArrayOf(), 186))

        // A max of 2 limits progress to 0, 1 or 2. The confirm click later passes that progress to
        // getScale as the level.
        binding.textScaleSeekBar.max = 2
        // SeekBar clamps progress into 0 to max, so a stored level above 2 shows as 2.
        binding.textScaleSeekBar.progress = TextScaleManager.getInstance().getLevel()
        binding.textScaleSeekBar.setOnSeekBarChangeListener(TabSeekBarListener(this))
        binding.confirmButton.setOnDebouncedClick {
            // 切换文字大小
            setTextScale(this, binding.textScaleSeekBar.progress)
            // 关闭弹框
            dismiss()
        }

        // 记录弹出时间
        SettingsStore.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 181), System.currentTimeMillis())
    }

    override fun getLayoutId() = 81

    companion object{

        init {
            StringCipher.decode(byteArrayOf(), 129)
        }

        /**
         * 设置文字大小
         */
        fun setTextScale(textScaleDialog: TextScaleDialog, textScale: Int) {

            TextScaleManager.getInstance().run {
                getScale(textScale).let {

                    scaleStore.setScale(it)
                }
            }

        }
    }
}
