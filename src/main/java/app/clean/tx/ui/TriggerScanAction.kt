package app.clean.tx.ui

import app.clean.data.scan.executor.ScanExecutor
import com.vellafen.module.tx.TxCleanFragment

class TriggerScanAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        ScanExecutor.getInstance().execute(4, fragment.items)
    }
}
