/*
 * Shows a prompt page whose title, icon, body text and two button labels come from the config of
 * an activity-scoped AuthViewModel. The page is created through newInstance with a result
 * callback. On first visibility it builds the title, sometimes with color spans, and fills the
 * views. It then places a finger animation over the action button once that button has a settled
 * layout. CameraPresenter and AppState handle the two buttons, report through the shared callback
 * and dispatch an event. onDestroyView detaches the finger view.
 */
package app.ui.scenes.layout

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tz.gg.zz.utils.FingerHelper

import app.ad.splash.flow.AuthViewModel
import app.background.monitor.BatteryMonitor
import app.cache.disk.databinding.NfFragmentScenesBatrryPreBinding
import app.functional.TripleConsumer
import com.common.base.ui.fragment.page.PageLoader
import app.text.builder.ByteTextSource
import app.text.decode.StringDecoder

class AdDialogFragment : PageLoader() {
    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 203)
        }

        /**
         * Both click handlers clear the callback after reporting, so a second click reports
         * nothing unless it is set again.
         */
        fun newInstance(callback: TripleConsumer<Fragment, Boolean, Int>): AdDialogFragment {
            val layout = AdDialogFragment()
            layout.callback = callback
            return layout
        }
    }
    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share it; the
     * lazy wrapper defers requireActivity until first use, which must happen while attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(AuthViewModel::class.java) } // 延迟初始化
    private val fingerHelperLazy = lazy { FingerHelper(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 124), true, this) }
    var callback: TripleConsumer<Fragment, Boolean, Int>? = null

    fun viewModel(): AuthViewModel = viewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Position picks the title style: 17 appends the battery level, 23 adds decoded text with
        // two color spans, and any other value shows the name unchanged.
        val labelDimType: Int = viewModel().config.cachedScope.position
        val labelTitle: CharSequence? = viewModel().config.cachedScope.name
        if (labelDimType == 17) {
            val newTitle = "${labelTitle}${BatteryMonitor.state.level}%"
            val lightColorId = android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 134))
            // The span starts where the name ends, so only the level and percent sign are tinted;
            // for example, an 8-character name and level 45 give an 11-character title with span
            // 8..11. The name must be non-null here.
            val lightKeyStart = labelTitle!!.length
            val lightKeyEnd = newTitle.length
            val spannableString = SpannableString(newTitle)
            spannableString.setSpan(ForegroundColorSpan(lightColorId), lightKeyStart, lightKeyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            (binding as NfFragmentScenesBatrryPreBinding).tvTitle.text = spannableString
        } else if (labelDimType == 23) {
            val title = StringDecoder.decode(byteArrayOf(), 98)
            val builder = StringBuilder().append(labelTitle)
            val text = ByteTextSource.appendDecoded(byteArrayOf(), 165, builder)
            val spannableString = SpannableString(ByteTextSource.concat(title, text))
            // Tints indices 1 and 2 of the combined text, which therefore needs at least three
            // characters.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 183))), 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val lightColorId = Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237))
            val lightKeyStart = title.length
            // Covers the name plus one following character, starting right after the prefix; for
            // example, a 4-character prefix and a 6-character name give span 4..11.
            val lightKeyEnd = labelTitle!!.length + title.length + 1
            spannableString.setSpan(ForegroundColorSpan(lightColorId), lightKeyStart, lightKeyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (binding as NfFragmentScenesBatrryPreBinding).tvTitle.text = spannableString
        } else {
            (binding as NfFragmentScenesBatrryPreBinding).tvTitle.text = labelTitle
        }
        (binding as NfFragmentScenesBatrryPreBinding).ivIcon.setImageResource(viewModel().config.iconResId)
        (binding as NfFragmentScenesBatrryPreBinding).tvContent.text = viewModel().config.cachedScope.label
        (binding as NfFragmentScenesBatrryPreBinding).btnAction.text = viewModel().config.cachedScope.description
        val labelBtnSkip = viewModel().config.cachedScope.caption
        // A null or empty caption hides the skip button.
        if (TextUtils.isEmpty(labelBtnSkip)) {
            (binding as NfFragmentScenesBatrryPreBinding).btnSkip.visibility = View.GONE
        } else {
            (binding as NfFragmentScenesBatrryPreBinding).btnSkip.visibility = View.VISIBLE
            (binding as NfFragmentScenesBatrryPreBinding).btnSkip.text = labelBtnSkip
        }
        // With a settled layout the button's position is known now; otherwise placement waits for
        // the next layout pass.
        if ((binding as NfFragmentScenesBatrryPreBinding).btnAction.isLaidOut() && !(binding as NfFragmentScenesBatrryPreBinding).btnAction.isLayoutRequested) {
            if (isVisible) {
                fingerView = fingerHelperLazy.value.showFingerAnimation((binding as NfFragmentScenesBatrryPreBinding).clRoot, (binding as NfFragmentScenesBatrryPreBinding).btnAction, widthDp = 130f)
            }
        } else {
            (binding as NfFragmentScenesBatrryPreBinding).btnAction.addOnLayoutChangeListener (object : View.OnLayoutChangeListener {
                // The listener removes itself after the first layout change even when the fragment
                // is hidden, so a hidden fragment never gets the finger later.
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    if (isVisible) {
                        fingerView = fingerHelperLazy.value.showFingerAnimation((binding as NfFragmentScenesBatrryPreBinding).clRoot, (binding as NfFragmentScenesBatrryPreBinding).btnAction, widthDp = 130f)
                    }
                    (binding as NfFragmentScenesBatrryPreBinding).btnAction.removeOnLayoutChangeListener(this)
                }
            })
        }

        (binding as NfFragmentScenesBatrryPreBinding).btnAction.setOnClickListener(CameraPresenter(this))
        (binding as NfFragmentScenesBatrryPreBinding).btnSkip.setOnClickListener(AppState(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView is still null if the animation was never shown.
        fingerHelperLazy.value.removeFromParent(fingerView)
    }

    /**
     * Keeps the helper's returned view so onDestroyView can detach it.
     */
    private var fingerView: View? = null
}
