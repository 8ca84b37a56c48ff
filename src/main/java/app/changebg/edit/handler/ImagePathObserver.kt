/*
 * Watches list results. On a successful result carrying a FaceSample, it starts segmentPortraitPic
 * on that sample's file path, inside the main view model's scope.
 */
package app.changebg.edit.handler

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import androidx.lifecycle.viewModelScope
import app.background.viewmodel.segmentPortraitPic
import app.base.core.lib.data.result.ListResult
import app.card.model.FaceSample
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagePathObserver<T>(
    private val activity: BackgroundEditActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        // Null states and results that are not successful are ignored.
        val state = t as ListResult<*>?
        if (state != null && state.isSuccess()) {
            val imageFile = state.data as FaceSample?
            val viewModel = activity.mainViewModel
            val path = imageFile?.filePath!!
            // viewModelScope cancels the work when the view model is cleared. Dispatchers.IO keeps
            // the segmentation call off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) { segmentPortraitPic(viewModel, path) }
        }
    }
}
