/*
 * Builds a FolderItem for one video folder. The name, path and cover come from the current row of
 * a cursor the caller supplies. The entry count comes from a second query over external videos,
 * filtered by that name. The bucket id is set to a fixed value instead of being read from the row.
 */
package app.media.images

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.model.FolderItem
import app.util.builder.helpers.StringAssembler
import app.util.text.codec.core.StringCipher
import strings.codec.StringDecoder

class VideoInfoReader {

    /**
     * Yields a new three-column array on each read, and only the counting query uses it.
     */
    val projection: Array<String>
        get() {

            val projection = ArrayList<String>()
            projection.add(StringDecoder.decode(byteArrayOf(), 252))
            projection.add(StringCipher.decode(byteArrayOf(), 158))
            projection.add(StringCipher.decode(byteArrayOf(), 95))

            return projection.toTypedArray()
        }

    /**
     * The passed cursor is neither moved nor closed, so position it on a row first.
     */
    fun loadVideoInfo(context: Context, cursor: Cursor): FolderItem {

        val folderItem = FolderItem()

        // get the folder name
        val name = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 76)))
        val path = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 148)))
        val selectionColumn = StringDecoder.decode(byteArrayOf(), 132)
        val cover = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 232)))

        folderItem.name = (name)
        folderItem.path = path
        folderItem.cover = (cover)
        // Every item gets the same bucket id, whatever the cursor row holds.
        folderItem.bucketId = StringCipher.decode(byteArrayOf(), 146)

        // count the entries matching the folder name
        val videoCursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                StringAssembler.finish(byteArrayOf(-64, -1), 253, StringAssembler.start(selectionColumn)),
                arrayOf<String>(name),
                null
        )

        // A null query result leaves count at FolderItem's default. Otherwise count is the number
        // of matching rows: for example, 5 matching videos give count 5.
        videoCursor?.use {
            folderItem.count = videoCursor.count
            if (!videoCursor.isClosed) {
                videoCursor.close()
            }
        }

        return folderItem
    }
}
