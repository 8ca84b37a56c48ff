/*
 * Fragment base that defers data, view and observer setup from view creation to the next resume,
 * once per created view, and dismisses its lazily built loading dialog when the view is destroyed.
 */
package app.base3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.ui.dialog.AdDialogFragment

abstract class BaseFragment : Fragment() {

    var pendingInit = false

    val loadingDialog by lazy {
        AdDialogFragment(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading loadingDialog here creates it if it was never used before.
        loadingDialog.takeIf { it.isShowing }?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (pendingInit) {
            pendingInit = false
            initData()
            initView()
            initObserver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingInit = true
    }

    abstract fun initData()

    abstract fun initView()

    abstract fun initObserver()

}
