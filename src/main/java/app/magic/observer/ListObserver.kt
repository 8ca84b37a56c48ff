package app.magic.observer

import app.camera.model.CachedBitmap
import app.dispatch.oO0O0O0_2

class ListObserver<T>(private val viewModel: MagicTabFragment) : oO0O0O0_2<Any?> {
    override fun onChanged(data: Any?) {
        val filteredResults = data as List<CachedBitmap>?
        viewModel.adapter.differ!!.oOoOoOo(filteredResults)
    }
}
