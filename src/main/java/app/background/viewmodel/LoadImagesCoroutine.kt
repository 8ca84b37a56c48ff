/*
 * Posts the queried images to the view model's live data, then registers one media-store observer
 * that reruns this load in the view model's scope.
 */
package app.background.viewmodel

import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.framework.baseAppComponent
import kotlinx.coroutines.launch

suspend fun loadImages(viewModel: GalleryViewModel) {
    viewModel.images.postValue(viewModel.queryImages())
    // Reloads started by the observer find the field already set, so only one observer is ever
    // registered per view model.
    if (viewModel.observer == null) {
        // Reload the images whenever the media store reports a change
        val observer = ChangeObserver({ viewModel.viewModelScope.launch { loadImages(viewModel) } }, Handler())
        // Passing true also reports changes to URIs below the images collection.
        baseAppComponent.context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        viewModel.observer = observer
    }
}
