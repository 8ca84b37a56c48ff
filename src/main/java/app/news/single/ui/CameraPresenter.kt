package app.news.single.ui

import android.view.View
import androidx.lifecycle.Observer

/**
 * Ends the refresh of [fragment]; a failed load with no rows shown shows the error view.
 */
class CameraPresenter(val fragment: NewsSingleFragment) : Observer<Int> {
    override fun onChanged(status: Int?) {
        val binding = fragment.binding
        binding.refreshLayout.isRefreshing = false
        if (status != 0 && fragment.adapterLazy.itemCount == 0) {
            binding.errorLayout.errorView.visibility = View.VISIBLE
        }
    }
}
