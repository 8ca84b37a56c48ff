/*
 * Forwards each ImageList it receives, along with the path given at construction, to the owner
 * fragment's ResultItemBuilder through loadItemsByType.
 */
package app.bg.viewpager

import app.camera.result.vm.ResultItemBuilder
import app.data.model.ImageList
import app.dispatch.ValueObserver

class FolderObserver<T>(val owner: ChangeBgTabFragment, val path: String) : ValueObserver {
    override fun onChanged(o: Any?) {
        val list: ImageList = o as ImageList
        val viewModel: ResultItemBuilder = owner.viewModel
        viewModel.loadItemsByType(list, path)

    }
}
