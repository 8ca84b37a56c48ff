package app.base

import android.app.Dialog
import android.content.Context

/** A dialog window in the given theme. */
open class ThemedDialog(context: Context, theme: Int) : Dialog(context, theme)
