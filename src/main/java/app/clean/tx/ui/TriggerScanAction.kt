package app.clean.tx.ui

import app.junk.clean.ScanExecutor
import com.vellafen.module.tx.TxCleanFragment

/**
 * Passes a copy of the fragment's items to ScanExecutor.clean, and does nothing when the fragment
 * has no scanner.
 */
class TriggerScanAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.scanner?.let { ScanExecutor.instance.clean(it, ArrayList(fragment.items)) }
    }
}
