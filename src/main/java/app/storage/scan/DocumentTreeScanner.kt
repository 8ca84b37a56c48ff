package app.storage.scan

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.framework.AppComponentHolder
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.RemoteFile
import app.functional.Title
import app.net.interceptor.task.ScanTask
import app.storage.util.FileManager
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class DocumentTreeScanner : ScanTask() {
    fun listLocalFiles(): List<app.functional.RemoteFile>? {
        val files: MutableList<RemoteFile> = ArrayList()
        val base = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(
            byteArrayOf(),
            179,
            o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.ooooo000(FileManager.getExternalStoragePath())
        )
        val dir = File(base)
        if (!dir.exists()) return null
        val childs = dir.listFiles() ?: return files
        for (child in childs) {
            val format =
                child.name.substring(child.name.lastIndexOf(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 206)) + 1)
            val rf =
                RemoteFile(child.lastModified(), "$base/${child.name}", child.length(), format, child.name)
            files.add(rf)
        }
        return files
    }

    fun scanDocumentTree(uri: Uri, consumer: Consumer<RemoteFile>) {
        val itemUris =
            DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), uri)!!.listFiles()
        for (itemUri in itemUris) {
            if (itemUri.isDirectory) {
                // The target folder's files are reported; any other folder is searched recursively
                if (DocumentsContract.getDocumentId(itemUri.uri) == oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                        byteArrayOf(),
                        161
                    ) + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 161)
                ) {
                    val audioUris =
                        DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), itemUri.uri)!!
                            .listFiles()
                    for (audioUri in audioUris) {
                        if (audioUri.isFile) {
                            val name = audioUri.name
                            val path =
                                if (name != null) (name
                                .substring(name.lastIndexOf(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 94)) + 1)) else ""
                            val af = RemoteFile(
                                audioUri.lastModified(),
                                "",
                                audioUri.length(),
                                path,
                                audioUri.name!!,
                                audioUri.uri
                            )
                            consumer.accept(af)
                        }
                    }
                } else {
                    scanDocumentTree(
                        itemUri.uri,
                        consumer
                    )
                }
            }
        }
    }

    fun listDocumentsFromProvider(): List<RemoteFile> {
        val list = mutableListOf<RemoteFile>()

        val sharePref = AppComponentHolder.baseAppComponent.application().getSharedPreferences(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 3),
            Context.MODE_PRIVATE
        )
        val storagePermissionNode = sharePref.getString(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 210),
            ""
        )
        val storagePermissionFolder = DocumentFile.fromTreeUri(
            AppComponentHolder.baseAppComponent.application(),
            Uri.parse(storagePermissionNode)
        )!!.uri

        if (storagePermissionFolder != null) {
            val dirs =
                DocumentFile.fromTreeUri(
                    AppComponentHolder.baseAppComponent.application(),
                    storagePermissionFolder
                )!!.listFiles()
            for (dir in dirs) {
                if (dir.isDirectory && DocumentsContract.getDocumentId(dir.uri) == oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                        byteArrayOf(),
                        161
                    ) + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 138)
                ) {
                    scanDocumentTree(
                        dir.uri,
                        object : Consumer<RemoteFile> {
                            override fun accept(o: RemoteFile) {
                                list.add(o)
                            }
                        })
                }
            }
        }
        return list
    }

    override fun scan(consumer: Consumer<PageItem>): Boolean {
        val response = PageItem(
            4,
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 52),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 8),
            null,
            0L,
            Title(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                    byteArrayOf(),
                    162
                ), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229)
            ),
            null,
            0
        )
        try {
            val allFiles: MutableList<RemoteFile> = ArrayList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                allFiles.addAll(listDocumentsFromProvider())
            } else {
                val list = listLocalFiles()
                list?.let { allFiles.addAll(it) }
            }
            var size: Long = 0
            val res: MutableList<MediaEntry> = ArrayList<MediaEntry>()
            for (rf in allFiles) {
                res.add(
                    MediaEntry(
                        null, 0, 100,
                        rf.fileName, rf.mimeType, rf.key, rf.offset, rf.path, null, 0, rf.uri
                    )
                )
                size += rf.offset
            }
            response.entries = res
            response.size = size
        } catch (e: Exception) {
            return false
        }
        consumer.accept(response)
        return true
    }

    override fun deleteEntries(pageReadTask: PageItem): Boolean {
        return true
    }
}
