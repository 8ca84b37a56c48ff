package com.mc.cpyr.base.ui

import androidx.lifecycle.ViewModel
import com.common.base.ui.fragment.page.PageLoader

/** Page base over the binding made by [createBinding], with its view model ([getViewModel]). */
abstract class BaseFragment : PageLoader() {

    abstract fun getViewModel(): ViewModel
}
