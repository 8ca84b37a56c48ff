/*
 * On a view click, sends a close status to the fragment's status listener, then closes that
 * fragment.
 */
package app.ads.status

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickAction(private val stage: UnlockRedPackPlusFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        stage.onStatusChanged.accept(AdStatus.CLOSE)
        UnlockRedPackPlusFragment.closeFragment(stage)
    }
}
