/*
 * Handles the close button: it reports AdStatus.CLOSE to the fragment's listener first, then
 * closes the host page.
 */
package app.unlock.route

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(private val fragment: UnlockFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.statusListener.accept(AdStatus.CLOSE)
        UnlockFragment.dismissOrFinish(fragment)
    }
}
