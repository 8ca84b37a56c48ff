/*
 * Loads the image list into the view model's pages LiveData and, on the first run only, subscribes
 * to MediaStore external image changes so that each later change launches another run in the view
 * model's scope.
 */
package app.camera.preview.action

import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadImagesCoroutine (private val repository: PhotoViewModel) {

    suspend fun run() {
        repository.pages.value = repository.queryImages()

        // Register observer on ContentResolver for changes to external images
        if (repository.contentObserver == null) {
            val contentResolver = repository.application.contentResolver
            val observer = ChangeObserver({ _ ->
                repository.viewModelScope.launch {
                    LoadImagesCoroutine(repository).run()
                }
            }, Handler())
            contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                observer
            )
            // Storing the observer makes later runs, including those the observer itself starts,
            // skip registration, so only one observer is ever registered per view model.
            repository.contentObserver = observer
        }
    }
}
