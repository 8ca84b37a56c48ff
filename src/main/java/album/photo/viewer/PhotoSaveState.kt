package album.photo.viewer

/** Whether the photo in the viewer still has to be written to the storage folder before it closes. */
object PhotoSaveState {
    @JvmField
    var pendingSave = false
}
