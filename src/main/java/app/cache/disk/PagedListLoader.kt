/*
 * Loads pages of items from a PageSource with RxJava, turns them into list entries, adds two ad
 * template tiles to each page and publishes the result through itemsSubject. fetch either restarts
 * or appends the next page. The subscription field blocks a second non-refresh load while one is
 * still running, and doFinally resets it. requestPage takes a pending page number from pageSubject
 * once and then clears it. Every stream is added to one CompositeDisposable, which onCleared
 * disposes.
 */
package app.cache.disk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.template.Defaults
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ads.template.ImageTextTemplateView
import app.ads.template.MediaTemplateView
import app.base.core.lib.data.result.ListResult
import app.base.list.ListSubject
import app.base.presenter.Presenter
import app.boot.task.StringKeys
import app.cpu.ads.model.NativeCpuAd
import app.cpu.ads.model.NativeCpuAdAdapter
import app.ui.tilekey.TileKey
import app.cache.disk.Contract.ActionCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import app.cache.disk.ApiHolder.PageSource
import java.util.LinkedList

class PagedListLoader(
    private val api: PageSource,
    private val view: ActionCallback,
    private val config: Presenter,
) : ViewModel() {
    val itemsSubject = ListSubject<List<Any>>()
    val pageSubject = MutableLiveData<Int?>()
    private var pageIndex = 0
    /**
     * Cleared on each refresh together with the page counter.
     */
    val pendingIds = PendingIds()
    /**
     * Holds the load in progress; non-null and not disposed means a fetch is still running.
     */
    private var subscription: Disposable? = null
    private val disposables = CompositeDisposable()
    override fun onCleared() {
        disposables.dispose()
    }
    fun  fetch(refresh: Boolean) {
        // isEmpty is true only on a refresh with no list data yet, so the request starts at page
        // 0. A refresh over existing data asks for page 1, and a plain fetch after two successful
        // pages (pageIndex 2) asks for page 3.
        val isEmpty = if (refresh) {
            pageIndex = 0
            pendingIds.ids.clear()
            subscription?.dispose()
            itemsSubject.value?.data.isNullOrEmpty()
        } else false
        // A refresh has just disposed any earlier load, so only a plain fetch can stop here.
        subscription?.let { if (!it.isDisposed) return }

        val disposable = api.loadPages(if (isEmpty) 0 else pageIndex + 1, 10)
            .doOnSubscribe(StatusConsumer)
            .map(ItemMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { subscription = null }
            .doOnSubscribe(Consumer {
                if (refresh) view.onFinish()
            }) .subscribe(
                Consumer<List<Any>>{
                    // Counts successful pages so the next plain fetch asks for the following one.
                    pageIndex++
                    val newItems = it.toMutableList()
                    val message = unmask(byteArrayOf(), 11, 14)
                    // Insert positions refer to the list as it grows, so a 10-item page ends with
                    // 12 entries and tiles at 2 and 6; a 1-item page gets both tiles at the end.
                    insertMessage(newItems,2, message)
                    insertMessage(newItems,6, message)
                    if (refresh) {
                        itemsSubject.setValue(ListResult.Success(newItems))
                        view.onRefresh()
                    } else {
                        // A plain fetch appends to the current data, or starts from an empty list.
                        val combined =  (itemsSubject.value?.data?: emptyList()).toMutableList()
                        combined.addAll(newItems)
                        itemsSubject.setValue(ListResult.Success(combined))
                    }
                    StringKeys.instance.firstStore.debug(
                        unmask(byteArrayOf(), 18, 57) + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 212) + newItems.size + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 189) + (itemsSubject.value?.data?.size ?: 0)
                    )
                },
                Consumer {
                    StringKeys.instance.firstStore.e(
                        it,
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 211)
                    )
                    val subject = itemsSubject
                    val old = subject.value
                    // An error result replaces the list only when nothing has loaded yet;
                    // otherwise the old list stays visible.
                    val needError = old == null || old.data.isNullOrEmpty()

                    val el: ListResult<List<Any>>? = needError.takeIf { it }
                        ?.let  {
                            ListResult.Error(
                                unmask(byteArrayOf(), 12, 143), null)
                    } ?:old
                    subject.setValue(el)
                    val current = itemsSubject.value
                    // Runs only for a refresh that left no list or an error result.
                    if ((current == null || current.isError()) && refresh) {
                        view.onLoadMore()
                    }
                }, Functions.EMPTY_ACTION
            )


        subscription = disposable
        disposables.add(disposable)
    }

    fun requestPage() {
        // Returns when no page is pending; the value is then set to null so the same page is not
        // requested twice.
        val page = pageSubject.value ?: return
        pageSubject.setValue(null)
        // Reads the object before the request chain is built
        val requests = PageRequests
        val disposable = Observable.create(RequestPageSource)
            .subscribeOn(Schedulers.io())
            .flatMap(RequestPageMapper,false, Int.MAX_VALUE)
            .doOnSubscribe(RequestPageOnSubscribe)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally( DispatchRunnable(this))
            .subscribe( RequestPageResult(this,page),RequestPageError,
                Functions.EMPTY_ACTION
            )
        disposables.add(disposable)
    }
   class PendingIds() {
        val ids = LinkedList<Int>()
    }

    fun insertMessage(items: MutableList<Any>, index: Int, message: String) {
        // Clamping keeps add within 0..size, so short pages do not throw.
        val index = index.coerceAtMost(items.size)
        val types = Defaults.SIZES
        // SIZES must not be empty, or indexing fails; a picked value of 3 gives a media template
        // and any other value gives an image-text one.
        val template = when (types[(Math.random() * types.size).toInt()]) {
            1 -> ImageTextTemplateView()
            2 -> ImageTextTemplateView()
            3 -> MediaTemplateView()
            else -> ImageTextTemplateView()
        }
        items.add(index, TileKey(message, template))
    }

    private object StatusConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            StringKeys
                .instance
                .firstStore
                .debug(
                    unmask(byteArrayOf(), 21, 75)
                )
        }
    }

    private object ItemMapper : Function<List<NewsItem>, List<Any>> {
        override fun apply(t: List<NewsItem>): List<Any> {
            return t.map {
                // Keeps order and count: NativeCpuAd items are wrapped in NativeCpuAdAdapter, all
                // others in DetailItem.
                when (it) {
                    is NativeCpuAd -> NativeCpuAdAdapter(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 228),it)
                    else -> DetailItem(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 41),it)
                }
            }
        }
    }

    }

// Reverses the chained XOR that masks an inline string
private fun unmask(bytes: ByteArray, lastIndex: Int, key: Int): String {
    // Runs from the end backwards so each byte is XORed with its predecessor while that byte is
    // still masked. Bytes after lastIndex stay unchanged, and the array is changed in place.
    for (i in minOf(lastIndex, bytes.size - 1) downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
