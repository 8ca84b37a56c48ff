/*
 * Generic LiveData observer that hands each emitted value to the adapter as a list of photo items.
 */
package app.camera.preview.action

import androidx.lifecycle.Observer
import app.photo.pager.PhotoItem
import app.photo.pager.PhotoListAdapter

class PhotoListObserver<T>(
    val adapter: PhotoListAdapter,
) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        adapter.setList(t as List<PhotoItem>)
    }
}
