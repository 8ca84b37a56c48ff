/*
 * Passes each ImageList update, together with this observer's fixed key, to the tab's view model
 * to load the matching items; a null update throws.
 */
package app.magic.observer

import app.data.model.ImageList
import app.dispatch.ValueObserver

class StringObserver<T>(private val viewModel: MagicTabFragment,private val key:String) : ValueObserver {
    override fun onChanged(data: Any?) {
       val images = data as ImageList?
        viewModel.fragmentViewModel.loadItemsByType(images!!, key)
    }
}
