/*
 * Callback that sends the fragment's scanner and a copy of its items to ScanExecutor to clean, and
 * is skipped when there is no scanner.
 */
package app.clean.tx.ui

import app.junk.clean.ScanExecutor
import com.vellafen.module.tx.TxCleanFragment
import kotlin.jvm.internal.Lambda

class CleanActionLambda(val fragment: TxCleanFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.scanner?.let { ScanExecutor.instance.clean(it, ArrayList(fragment.items)) }
    }
}
