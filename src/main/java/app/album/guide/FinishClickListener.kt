/*
 * Opens an ARouter destination whose path is decoded at run time, then finishes the activity
 * hosting the guide fragment.
 */
package app.album.guide

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.support.codec.text.internal.TextDecoder

class FinishClickListener(val fragment: AlbumGuideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val build = ARouter.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 88))
        build.navigation()

        fragment.requireActivity().finish()
    }
}
