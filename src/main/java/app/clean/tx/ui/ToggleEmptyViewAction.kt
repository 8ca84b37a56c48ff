package app.clean.tx.ui

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class ToggleEmptyViewAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.emptyView.visibility = View.VISIBLE
        fragment.mBinding.contentView.visibility = View.GONE
    }
}
