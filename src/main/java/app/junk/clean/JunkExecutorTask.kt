/*
 * Runs each scanner held by a DocumentDeleter, collecting the pages they report into one Section
 * whose offset sums their sizes. After each page, the callback gets that same Section. When the
 * loop ends, it posts the wrapping Bucket to the deleter's page state and clears the cancelled
 * flag.
 */
package app.junk.clean

import android.util.Log
import app.functional.Bucket
import app.functional.PageItem
import app.functional.Section
import io.reactivex.rxjava3.functions.Consumer

class JunkExecutorTask(private val executor: DocumentDeleter,private val callback: (Section) -> Unit) {
    fun execute(){
        val pages = ArrayList<PageItem>()
        val packageResult = Section(offset = 0L, items = pages)
        val task = Bucket(0,packageResult)
        val items = executor.items
        if (items == null || items.isEmpty()){
            Log.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 135), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 6))
            return
        }
        // The cancelled flag stays set while scanners run, so a call made before it is cleared
        // returns here.
        if (executor.cancelled.get()){
            Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 177), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 72))
            return
        }
        for (scaner in items){
            // A scanner runs only if the running flag is set when the loop reaches it.
            if (executor.running.get()){
                executor.cancelled.set(true)
                scaner.scan(object :Consumer<PageItem>{
                    override fun accept(ct:PageItem) {
                        pages.add(ct)
                        // The offset grows by each page size; pages of 10 and 25 give offsets of
                        // 10 and then 35.
                        packageResult.offset+=ct.size
                        callback(packageResult)
                    }
                })
            }
        }
        executor.pageDataState.postValue(task)
        executor.cancelled.set(false)
    }
}
