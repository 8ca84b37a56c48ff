package app.notify.ui.list

object NoOpSelectionListener : (Int) -> Unit {

    override operator fun invoke(position: Int) {
        // Empty implementation
    }
}
