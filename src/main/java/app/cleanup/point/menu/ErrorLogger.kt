package app.cleanup.point.menu

// Errors from the permission request are ignored.
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
