/*
 * Calls viewModel.fetch(true) for a non-negative Int while the fragment is resumed.
 */
package app.cache.disk

import app.dispatch.ValueObserver

class ResumedChangeObserver<T>(val fragment: NewsFeedListFragment) : ValueObserver {
    override fun onChanged(value: Any?) {
        // Non-null non-Int values throw ClassCastException.
        val index = value as Int?
        if (fragment.isResumed && index != null && index >= 0) {
            fragment.viewModel.fetch(true)
        }
    }
}
