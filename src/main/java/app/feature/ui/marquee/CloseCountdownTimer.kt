/*
 * Drives the countdown shown on a CountDownCloseView. Each tick shows the view's countDownTime and
 * then lowers it by one. On finish it hides the time text, shows the close icon and re-enables the
 * view.
 */
package app.feature.ui.marquee

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView

class CloseCountdownTimer(
    @JvmField val closeView: CountDownCloseView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    
    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.getLogOf(closeView).log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 0xB7) + millisUntilFinished)
        closeView.timeText.text = closeView.countDownTime.toString()
        // The value is shown before it is lowered, so the first tick shows the starting count.
        closeView.countDownTime--
    }
    
    override fun onFinish() {
        CountDownCloseView.getLogOf(closeView).log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 0x10))
        closeView.timeText.visibility = View.GONE
        closeView.closeIcon.visibility = View.VISIBLE
        // cancel() is called here even though the timer has already finished.
        cancel()
        closeView.isEnabled = true
    }
    
}
