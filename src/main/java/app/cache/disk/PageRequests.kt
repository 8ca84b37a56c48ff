package app.cache.disk

import app.boot.task.StringKeys
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.ConcurrentLinkedQueue

/** The page numbers waiting to be requested for a list ([PagedListLoader.requestPage]). */
object PageRequests {
    val queue = ConcurrentLinkedQueue<Int>()
}

/** Emits the queued page numbers, then completes. */
object RequestPageSource : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        while (!emitter.isDisposed) {
            val page = PageRequests.queue.poll() ?: break
            emitter.onNext(page)
        }
        if (!emitter.isDisposed) emitter.onComplete()
    }
}

object RequestPageMapper : Function<Int, ObservableSource<Int>> {
    override fun apply(page: Int): ObservableSource<Int> = Observable.just(page)
}

object RequestPageOnSubscribe : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        StringKeys.instance.firstStore.debug("requestPage")
    }
}

/** Queues the requested page of [loader] once more when it was not the one asked for. */
class RequestPageResult(val loader: PagedListLoader, val page: Int) : Consumer<Int> {
    override fun accept(t: Int) {
        if (t != page) loader.pendingIds.ids.add(t)
    }
}

object RequestPageError : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        StringKeys.instance.firstStore.e(t, "requestPage")
    }
}
