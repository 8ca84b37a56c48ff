/*
 * Handles a changed image list: passes it to the view model and adapter, then records each type
 * group's [start, end) span on the host so tabs can scroll to a group.
 */
package app.changebg.edit.handler

import android.util.Log
import app.data.model.ImageList
import app.background.edit.BackgroundEditActivity
import app.dispatch.ValueObserver
import support.text.StringDecoder

class ItemsChangedObserver<T>(private val host: BackgroundEditActivity) : ValueObserver {

    override fun onChanged(value: Any?) {
        val data = value as ImageList

        host.editViewModel.collectTypes(data)
        Log.d(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 160) + data.imgArr!!.getOrNull(0) + " ")

        host.adapter.setList(data.imgArr!!)

        // Maps the index of each type group to its [start, end) range in the list.
        val map = HashMap<Int, List<Int>>()
        var start = 0
        // Groups keep first-seen type order, so types A,A,B give {0:[0,2], 1:[2,3]}; spans match
        // adapter positions only when same-type items are adjacent.
        data.imgArr!!.groupBy { item -> item.type }
            .entries
            .forEachIndexed { index, entry ->
                map[index] = listOf(start, (start + entry.value.size))
                start += entry.value.size
            }

        host.cache = map
    }

}
