/*
 * On click, navigates to an ARouter path, moves the guide dialog one step on, saves that step to
 * MmkvStore and dismisses the dialog.
 */
package app.album.guide

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.storage4.MmkvStore

class NavigateClickListener(
    private val dialog: AlbumGuideFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        ARouter.getInstance()
            .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 120))
            .navigation()
        // The stored value is the new step, so step 0 saves 1.
        dialog.step += 1
        MmkvStore.instance.storedInt = dialog.step
        dialog.dismiss()
    }
}
