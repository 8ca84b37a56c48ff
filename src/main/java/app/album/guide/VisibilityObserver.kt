package app.album.guide

import android.view.View
import app.ad.model.AdStateResult
import app.functional.ValueConsumer

class VisibilityObserver<T>(
    private val dialog: RecycledConfirmDialog
) : ValueConsumer {

    override fun accept(t: Any?) {
        val result = t as AdStateResult
        // the status at ordinal 3 shows the content view, the one at ordinal 7 hides it
        when (result.status.ordinal) {
            3 -> dialog.binding.contentView.visibility = View.VISIBLE
            7 -> dialog.binding.contentView.visibility = View.GONE
        }
    }

}
