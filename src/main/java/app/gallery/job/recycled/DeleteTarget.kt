/*
 * Wraps a MediaItem in a mutable field typed Any.
 */
package app.gallery.job.recycled

import app.gallery.data.entity.MediaItem

class DeleteTarget(item: MediaItem) {
    var item: Any = item
}
