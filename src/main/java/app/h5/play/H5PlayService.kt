/*
 * Exposes H5Play through an ARouter route; canPlay opens TallaRaActivity and init does nothing.
 */
package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.tallara.TallaRaActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

@Route(path = "/h5/play")
class H5PlayService : H5Play {

    override fun init(context: Context) {
    }

    // Launches the H5 activity and reports whether the launch succeeded
    override fun canPlay(context: Context): Boolean {
        val intent = Intent(context, TallaRaActivity::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
