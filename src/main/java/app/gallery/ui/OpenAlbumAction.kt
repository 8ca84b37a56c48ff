/*
 * A click callback usable as a Kotlin function. It reports an event with a decoded name, then
 * navigates to a decoded ARouter path. Being an object, it has a single instance shared by every
 * caller.
 */
package app.gallery.ui

import android.view.View
import app.storage4.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import app.support.codec.text.internal.TextDecoder
import lib.strings.StringDecoder

object OpenAlbumAction : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventTracker.reportEvent(StringDecoder.decode(byteArrayOf(), 122))
        val build = ARouter.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 208))
        build.navigation()
    }
}
