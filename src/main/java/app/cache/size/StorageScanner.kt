/*
 * Measures, for each package key of the given map, how much storage that package's book records
 * take up inside a document tree whose URI is read from shared preferences. send lists the tree's
 * top-level directories, passes each one that matches a package to scanPackage, and collects the
 * StorageItems it reports into a local list through ListCollector. scanPackage walks down toward
 * each book's path and, on an exact match, sizes that folder with collectFiles feeding a
 * SizeAccumulator. send then matches each book's path against those items and emits one PageItem
 * per package to the consumer. The inherited finished and running flags decide whether a call runs
 * at all and whether the per-package loop keeps going.
 */
package app.cache.size

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import app.framework.AppComponentHolder
import app.books.model.BookRecord
import app.functional.MediaEntry
import app.functional.PageItem
import app.junk.clean.record.path.RecordPaths
import app.storage2.StorageItem
import app.text.codec.core.shared.StringCipher
import app.text.format.support.ByteTextSource
import androidx.documentfile.provider.DocumentFile
import common.strings.TextDecoder
import io.reactivex.rxjava3.functions.Consumer

class StorageScanner : Uploader() {

    /**
     * 逐个发送条目
     */
    override fun send(map: Map<String, List<BookRecord>>, i: Int, consumer: Consumer<PageItem>) {
        // A set finished flag is consumed here: it is cleared, and this one call returns without
        // emitting anything.
        if (finished.get()){
            finished.set(false)
            return
        }
        running.set(true)
        val svc = AppComponentHolder.baseAppComponent.context()
        val prefs = svc.getSharedPreferences(StringCipher.decode(byteArrayOf(), 236), Context.MODE_PRIVATE)
        val storagePathString = prefs.getString(TextDecoder.decode(byteArrayOf(), 179), "")
        // The tree is scanned only when the first preference holds a non-empty string; otherwise
        // listItems is null and nothing is emitted.
        val listItems = if (!storagePathString.isNullOrEmpty()){
            val prefs = AppComponentHolder.baseAppComponent.context().getSharedPreferences(StringCipher.decode(byteArrayOf(), 3),Context.MODE_PRIVATE)
            val storageRoot = Uri.parse(prefs.getString(TextDecoder.decode(byteArrayOf(), 210), ""))
            val listItems = mutableListOf<StorageItem>()
            val folderUri = DocumentFile.fromTreeUri(svc, storageRoot)?.uri
            // A null tree URI also leaves listItems null, so no PageItem is sent.
            if (folderUri != null) {
                val collector = ListCollector<StorageItem>(this,svc,map,listItems)
                for (child in DocumentFile.fromTreeUri(svc, folderUri)!!.listFiles()){
                    if (child.isDirectory){
                        val documentId = DocumentsContract.getDocumentId(child.uri)
                        // the first package whose folder matches this directory
                        val packageName = map.keys.firstOrNull {
                            documentId == TextDecoder.decode(byteArrayOf(), 61) + "/" + it
                        }
                        if (packageName != null){
                            // The !! holds because packageName was taken from map.keys.
                            scanPackage(svc, child.uri, map[packageName]!!, collector)
                        }
                    }
                }
                listItems    
            }else{
                null
            }
        }else{
            null
        }
        if (listItems!= null){
            map.forEach { (packageName, books) ->
                if (!running.get()){
                    return
                }
                val uris = mutableListOf<MediaEntry>()
                var title = ""
                var length = 0L
                for (book in books){
                    // The title comes from the first book with a non-null author; a null author
                    // leaves it empty, so the next book is tried.
                    if (title.isEmpty()){
                        title = book.author ?: ""
                    }
                    val uri = RecordPaths.pathOf(book)
                    if (uri.isNullOrEmpty()){
                        continue
                    }
                    // fullPath must equal the document ID that scanPackage stored as a
                    // StorageItem's path for the book to be counted.
                    val fullPath = ByteTextSource.concat(byteArrayOf(), 80, StringBuilder(), uri)
                    for(listItem in listItems){
                        if (listItem.path == fullPath){
                            val bookSize = listItem.length
                            // Only the first item with this path is considered, and a length of
                            // zero or less drops the book; for example, matched items of 300 and 0
                            // bytes give size 300 and one entry.
                            if (bookSize <= 0){
                                break
                            }
                            uris.add(createEvent(packageName, book,uri,bookSize,i,listItem.uri))
                            length += bookSize
                            break
                        }
                    }
                }
                val appContext = AppComponentHolder.baseAppComponent.context()
                // A package that is not installed gets a null icon instead of stopping the
                // emission.
                val icon = try {
                    appContext.packageManager.getPackageInfo(packageName,0).applicationInfo?.loadIcon(appContext.packageManager)
                } catch (_: PackageManager.NameNotFoundException) {
                    null
                }
                // A PageItem is sent for every package reached, even when no book matched and size
                // is 0.
                consumer.accept(
                    PageItem(
                        caption = packageName,
                        name = title,
                        priority = i,
                        size = length,
                        entries = uris,
                        icon = icon,
                    )
                )
            }

        }
    }

    /**
     * Reports the length of each file under folderUri to consumer, depth first, listing each
     * folder once and reusing that list for both passes.
     */
    fun collectFiles(context: Context, folderUri: Uri,consumer: Consumer<Long>){
        val children = DocumentFile.fromTreeUri(context,folderUri)!!.listFiles()
        var directoryCount = 0
        for(child in children){
            if (child.isDirectory){
                directoryCount++
            }
        }
        // A folder with more than 20 subdirectories is skipped entirely, its own files included; a
        // folder with exactly 20 is still walked.
        if (directoryCount > 20){
            return
        }
        for(child in children){
            if (child.isFile){
                consumer.accept(child.length())
            }else{
                // Anything that is not a file is treated as a folder and descended into.
                collectFiles(context, child.uri,consumer)
            }
        }
    }

    /**
     * Reports as a StorageItem each folder under folderUri whose document ID equals a decoded
     * prefix plus a book's path.
     */
    fun scanPackage(context: Context, folderUri: Uri,books: List<BookRecord>,consumer: Consumer<StorageItem>){
        val storageScan = DocumentFile.fromTreeUri(context, folderUri)!!
        val children = storageScan.listFiles()
        for(child in children){
            if (!child.isDirectory){
                continue
            }
            val documentId = DocumentsContract.getDocumentId(child.uri)

            var handled = false

            for(book in books){
                val packageName = RecordPaths.pathOf(book)
                if (documentId == TextDecoder.decode(byteArrayOf(), 69) + packageName){
                    val node = DocumentFile.fromTreeUri(context, child.uri)!!
                    consumer.accept(
                        StorageItem(
                            path = documentId,
                            title = node.name,
                            lastModified = node.lastModified(),
                            mimeType = node.type,
                            uri = node.uri
                        ).also {
                            // The also block runs before accept, so the item reaches the consumer
                            // with its length already summed over every file below it.
                            collectFiles(context, child.uri,SizeAccumulator(it))
                        }
                    )
                    // A folder that matched exactly is not searched for deeper matches.
                    handled = true
                    break
                }
            }
            if (handled){continue}
            for(book in books){
                val packageName = TextDecoder.decode(byteArrayOf(), 211) + RecordPaths.pathOf(book)
                // A directory whose ID is contained in some prefixed book path lies on the way to
                // that book, so it is descended into once for all books; other directories are
                // ignored.
                if (packageName.contains(documentId)) {
                    scanPackage(context,child.uri,books,consumer)
                    break
                }
            }
        }
    }

    companion object{
        init {
            StringCipher.decode(byteArrayOf(), 218)
        }
    }
}
