package app.album.guide

import android.view.View
import app.ad.model.AdStateResult
import app.functional.ValueConsumer

class VisibilityObserver(
    private val dialog: RecycledConfirmDialog
) : ValueConsumer<AdStateResult<*>> {

    override fun accept(t: AdStateResult<*>) {
        val result = t
        // the status at ordinal 3 shows the content view, the one at ordinal 7 hides it
        when (result.status.ordinal) {
            3 -> dialog.binding.contentView.visibility = View.VISIBLE
            7 -> dialog.binding.contentView.visibility = View.GONE
        }
    }

}
