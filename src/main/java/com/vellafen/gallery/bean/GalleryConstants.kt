package com.vellafen.gallery.bean

object GalleryConstants {

    /** Outcome of removing one media item: removed, or waiting for the user's permission (request code 100). */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION
    }
}
