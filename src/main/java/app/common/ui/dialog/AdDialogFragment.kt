package app.common.ui.dialog

import android.app.Dialog
import android.content.Context

/** Loading dialog the app.base3 fragments hold and dismiss when their view goes. */
class AdDialogFragment(context: Context) : Dialog(context)
