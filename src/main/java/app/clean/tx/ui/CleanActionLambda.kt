package app.clean.tx.ui

import com.clean.junk.task.executor.ScanExecutor
import com.vellafen.module.tx.TxCleanFragment
import kotlin.jvm.internal.Lambda

class CleanActionLambda(val fragment: TxCleanFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ScanExecutor.Companion.getInstance().execute(2, fragment.items)
    }
}
