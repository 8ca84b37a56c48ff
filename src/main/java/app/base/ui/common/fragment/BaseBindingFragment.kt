package app.base.ui.common.fragment

import androidx.databinding.ViewDataBinding
import app.core.ui.base.dialog.BaseDialogFragment

/** Dialog base whose binding type is left to the dialog. */
abstract class BaseBindingFragment : BaseDialogFragment<ViewDataBinding>()
