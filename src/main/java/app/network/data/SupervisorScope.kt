package app.network.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A main-thread scope whose children fail on their own. */
@Suppress("FunctionName")
fun SupervisorScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
