// Stands in for room-ktx's CoroutinesRoom (androidx.room:room-ktx 2.2.5, beside the room-runtime 2.2.5 in use, is not
// served): runs a generated DAO's Callable for a suspend method, on the database's transaction or query executor.
package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {

    companion object {

        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            cancellationSignal: CancellationSignal,
            callable: Callable<R>
        ): R = execute(db, inTransaction, callable)
    }
}
