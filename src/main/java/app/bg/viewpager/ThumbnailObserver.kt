/*
 * For each ImageList, it loads items for the path into the activity-scoped view model. The adapter
 * shows only images whose type equals path, ordered by ItemOrderComparator.
 */
package app.bg.viewpager

import app.camera.result.vm.ResultItemBuilder
import app.data.model.ImageList
import app.dispatch.ValueObserver
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment

class ThumbnailObserver<T>(val fragment: ThumbnailFragment, val path: String) : ValueObserver {

    override fun onChanged(o: Any?) {
        val list: ImageList = o as ImageList

        val viewModel = fragment.activityViewModel
        viewModel.loadItemsByType(list, path)
        // A null imgArr becomes an empty list, so the adapter is cleared rather than failing.
        fragment.adapter.setList(list.imgArr.orEmpty().filter { it.type == path }.sortedWith(ResultItemBuilder.ItemOrderComparator<Any?>()))
    }


}
