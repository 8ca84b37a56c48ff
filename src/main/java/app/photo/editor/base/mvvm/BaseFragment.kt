package app.photo.editor.base.mvvm

import android.os.Bundle
import android.view.View
import app.base.common.android.ui.page.PageLoader
import app.common.base.BaseViewModel

/** Page fragment over its binding and view model: [initLayout] runs once the view is made. */
abstract class BaseFragment : PageLoader() {

    abstract val viewModel: BaseViewModel

    abstract fun initLayout()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
}
