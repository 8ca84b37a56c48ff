/*
 * Click listener that closes the host activity on any click on its view.
 */
package app.manager.appsize

import android.view.View
import app.manager.AppManagerActivity

class FinishClickListener(val host: AppManagerActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            host.finish()
        }
    }
