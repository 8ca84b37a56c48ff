package app.scenes.model

/**
 * A row of the red-envelope test: the app's icon and name, the host its check pings and the delay measured
 * there in ms ([priority]; -1 while unmeasured or when the check failed). [state]: 1 checking, 2 checked.
 */
class PrioritizedEntry(
    val id: Int,
    val name: String,
    val host: String,
    var priority: Int,
) {
    var state = 1
}
