/*
 * Shows a confirmation dialog that back presses and outside taps cannot close, with agreement text
 * whose links can be tapped. Confirm logs an event, reports RESULT_OK, saves one timestamp to
 * SettingsStore and Closeables.setLastSync, pauses DelegatingService.instance and dismisses.
 * Cancel logs an event, reports -2 and dismisses. The agreement text is reformatted by an
 * AgreementTextFormatter scoped to the host activity, once the binding created in onCreateView
 * exists.
 */
package app.ui.welcome

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import app.settings.store.SettingsStore
import app.databinding.WelcomeConfirmBinding
import base.common.dialog.BaseBindingFragment
import base.common.storage.prefs.Closeables
import base.common.util.display.ScreenUtils
import app.config.async.DelegatingService
import app.proxy.cache.EventDispatcher
import strings.codec.StringDecoder

import oooooOo.ooOO00OO.o00Oo

import kotlin.math.roundToInt

class WelcomeConfirmDialog : BaseBindingFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: WelcomeConfirmBinding

    /**
     * Scoped to the activity, so fragments of the same activity share one formatter; lazy, so it
     * is created on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementTextFormatter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WelcomeConfirmBinding.inflate(inflater, container, false)
        //当前界面数据及绑定
        // -1 确定 -2 取消
        binding.btnConfirm.setOnClickListener (object : android.view.View.OnClickListener {
            override fun onClick(it: android.view.View) {
                EventDispatcher.logError(o00Oo.o0o00oO0(byteArrayOf(), 160))
                setResult(Activity.RESULT_OK)
                // One timestamp feeds both stores, so they record the same moment.
                val timestamp = System.currentTimeMillis()
                SettingsStore.getInstance().saveLong(timestamp)
                Closeables.setLastSync(o00Oo.o0o00oO0(byteArrayOf(), 146),timestamp)
                DelegatingService.instance.onPause()
                // Dismisses even if the host has already saved its state.
                dismissAllowingStateLoss()
            }
        })
        binding.btnCancel.setOnClickListener (object : android.view.View.OnClickListener {
            override fun onClick(it: android.view.View) {
                EventDispatcher.logError(o00Oo.o0o00oO0(byteArrayOf(), 111))
                setResult(-2)
                dismissAllowingStateLoss()
            }
        })
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Formats the text the layout already holds and writes it back; the movement method below
        // makes its link spans respond to taps.
        binding.tvAgreement.text =viewModel.formatAgreement(binding.tvAgreement.text)
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 72))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable =false
    }

    // Dialog takes 80% of the screen width
    override fun getDialogWidth(): Int {
        // E.g. a width of 1080 gives 864.0, rounded to 864.
        return (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object

}
