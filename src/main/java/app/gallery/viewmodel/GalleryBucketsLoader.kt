/*
 * Asks the view model's repository for buckets, using the stored context.
 */
package app.gallery.viewmodel

import android.content.Context

class GalleryBucketsLoader(
    private val viewModel: GalleryViewModel,
    private val context: Context

    ) {

    suspend fun load() {
        viewModel.repository.getBuckets(context = context)
    }
}
