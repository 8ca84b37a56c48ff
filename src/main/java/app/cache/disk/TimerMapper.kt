/*
 * Maps any timestamp to an empty Observable, which completes at once without emitting.
 */
package app.cache.disk

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object TimerMapper : Function<Long, Observable<Any>> {
    override fun apply(ts: Long): Observable<Any> = Observable.empty()
}
