package app.camera.preview.action

import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadImagesCoroutine (private val repository: AdUtils) {

    suspend fun run() {
        repository.photos.value = repository.loadImages()

        // Register observer on ContentResolver for changes to external images
        if (repository.observer == null) {
            val contentResolver = repository.context.contentResolver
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
            repository.observer = observer
        }
    }
}
