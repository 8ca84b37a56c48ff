package app.magic.observer

import app.data.model.ImageList
import app.dispatch.oO0O0O0_2

class StringObserver<T>(private val viewModel: MagicTabFragment,private val key:String) : oO0O0O0_2<Any?> {
    override fun onChanged(data: Any?) {
       val images = data as ImageList?
        viewModel.fragmentViewModel.loadItemsByType(images!!, key)
    }
}
