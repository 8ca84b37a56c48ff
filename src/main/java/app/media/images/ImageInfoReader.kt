/*
 * Builds a FolderItem for one image folder. The name, path and cover come from the current row of
 * a cursor the caller supplies. A second query over external images, filtered by that name, gives
 * the entry count. The projection is rebuilt on each access, and only that counting query uses it.
 */
package app.media.images

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.model.FolderItem
import app.util.builder.helpers.StringAssembler
import app.util.text.codec.core.StringCipher
import strings.codec.StringDecoder

class ImageInfoReader {

    /**
     * Returns a new four-column array on every read, so no caller shares an array with another.
     */
    val projection: Array<String> get() {

        val columns = ArrayList<String>()

        columns.add(StringDecoder.decode(byteArrayOf(), 12))
        columns.add(StringDecoder.decode(byteArrayOf(), 47))
        columns.add(StringDecoder.decode(byteArrayOf(), 169))
        columns.add(StringDecoder.decode(byteArrayOf(), 25))

        return columns.toTypedArray()
    }

    /**
     * Reads the cursor's current row without moving or closing it, so the caller must position the
     * cursor first.
     */
    fun loadImageInfo(context: Context, cursor: Cursor): FolderItem {

        val folderItem = FolderItem()

        // get the folder name
        val name = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 46)))
        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 44)))
        val selectionColumn = StringCipher.decode(byteArrayOf(), 203)
        val cover = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 132)))

        folderItem.name = (name)
        folderItem.path = path
        folderItem.cover = (cover)
        // count the entries matching the folder name
        val imageCursor  = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                StringAssembler.finish(byteArrayOf(), 76, StringAssembler.start(selectionColumn)),
                arrayOf<String>(name),
                null
        )

        // Count is the number of rows matching the folder name: for example, 12 matching images
        // give count 12. A null query result leaves count at FolderItem's default.
        imageCursor?.use {
            folderItem.count = imageCursor.count
            if (!imageCursor.isClosed) {
                imageCursor.close()
            }
        }

        return folderItem
    }
}
