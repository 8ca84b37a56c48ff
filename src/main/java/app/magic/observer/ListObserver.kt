/*
 * Replaces the tab fragment's adapter items with each incoming CachedBitmap list and redraws every
 * row; a null list throws.
 */
package app.magic.observer

import app.camera.model.CachedBitmap
import app.dispatch.ValueObserver

class ListObserver<T>(private val viewModel: MagicTabFragment) : ValueObserver {
    override fun onChanged(data: Any?) {
        val filteredResults = data as List<CachedBitmap>?
        viewModel.adapter.items = filteredResults!!
        viewModel.adapter.notifyDataSetChanged()
    }
}
