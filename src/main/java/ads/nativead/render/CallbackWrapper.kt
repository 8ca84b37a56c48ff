package ads.nativead.render

import android.view.View
import app.ad.loader.task.LoggingAdCallback

/**
 * Reports a click on the ad's view to the load callback.
 */
class CallbackWrapper(private val callback: LoggingAdCallback?) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.onClick(null)
    }
}
