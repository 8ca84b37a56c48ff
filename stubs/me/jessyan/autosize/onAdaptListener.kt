// Stand-in for AndroidAutoSize (not served): the listener told before and after a screen is adapted.
package me.jessyan.autosize

import android.app.Activity

interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity)

    fun onAdaptAfter(target: Any?, activity: Activity)
}
