/*
 * Shows the battery level on the host fragment's screen whenever a BatteryState arrives, setting
 * the percentage text and moving the Lottie animation to a matching frame.
 */
package app.ads.dialog

import android.view.View
import app.ads.core.ui.res.databinding.EmptyScreenBinding
import app.background.monitor.BatteryState
import com.airbnb.lottie.LottieAnimationView
import app.dispatch.ValueObserver

class ProgressObserver<T>(val host: EmptyScreenFragment) : ValueObserver {
    override fun onChanged(value: Any?) {
        // Any value that is not a BatteryState throws a ClassCastException here.
        val batteryLevel = (value as BatteryState).level
        // Levels of zero or below leave both views unchanged.
        if (batteryLevel > 0) {
            val progressTextView =
                (host.binding as EmptyScreenBinding).progressText
            progressTextView.text = "$batteryLevel%"
            progressTextView.visibility = View. VISIBLE
            val progressAnimation: LottieAnimationView =
                (host.binding as EmptyScreenBinding).progressAnimation
            progressAnimation
                .apply {
                    // scale the percentage onto the animation's frames
                    frame = kotlin .math.max((batteryLevel * 58) / 100, 1)
                    visibility = View. VISIBLE
                }
        }
    }
}
