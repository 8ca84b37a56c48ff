package common.ui.decoration

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.core.widget.divider.DividerStyle

/** A divider between a list's rows (orientation as [DividerItemDecoration]), drawn in its [style]. */
class ItemDivider(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    var style: DividerStyle? = null
        set(value) {
            field = value
            if (value != null) {
                setDrawable(GradientDrawable().apply {
                    setColor(value.color)
                    setSize(value.size, value.size)
                })
            }
        }
}
