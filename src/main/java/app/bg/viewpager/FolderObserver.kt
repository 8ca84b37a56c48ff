package app.bg.viewpager

import app.camera.result.vm.ResultItemBuilder
import app.data.model.ImageList
import app.dispatch.CheckoutFragment

class FolderObserver<T>(val owner: ChangeBgTabFragment, val path: String) : CheckoutFragment {
    override fun onChanged(o: Any) {
        val list: ImageList = o as ImageList
        val viewModel: ResultItemBuilder = owner.getViewModel()
        viewModel.loadItemsByType(list, path)

    }
}
