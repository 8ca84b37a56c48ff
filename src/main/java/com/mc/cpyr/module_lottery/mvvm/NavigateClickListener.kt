/*
 * Sends a local broadcast with a fixed action each time the view it is attached to is clicked.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.framework.AppComponentHolder

class NavigateClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .sendBroadcast(Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 117)))
    }

    companion object {
        /**
         * One shared listener; it keeps no state, so every view can use it.
         */
        @JvmStatic
        val instance = NavigateClickListener()
    }
}
