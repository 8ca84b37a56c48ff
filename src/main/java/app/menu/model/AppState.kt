package app.menu.model

/** The whole list of held notifications changed at once (all cleared). */
data class AppState(
    val cleared: Boolean,
    val refresh: Boolean
)
