// Stand-in for the maker's SDK result hand-off: a fragment's result code goes to its host as the
// fragment result RESULT_KEY (the code under "code").
package com.dn.vi.app.scaffold

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class BtnInterfaceObserver(private val fragment: Fragment) {

    fun notifyResult(code: Int) {
        if (fragment.isAdded) {
            fragment.parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(CODE to code))
        }
    }

    companion object {
        const val RESULT_KEY = "btn_interface_result"
        const val CODE = "code"
    }
}
