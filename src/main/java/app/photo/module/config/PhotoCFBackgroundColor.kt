package app.photo.module.config

/** The camera's four kinds of shot, in the order of the face types it is opened for; each keeps its own launch count. */
enum class PhotoCFBackgroundColor {
    RED,
    BLUE,
    WHITE,
    AU
}
