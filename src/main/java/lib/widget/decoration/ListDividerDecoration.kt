package lib.widget.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A thin divider between a list's rows. */
class ListDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
