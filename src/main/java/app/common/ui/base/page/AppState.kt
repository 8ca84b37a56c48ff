package app.common.ui.base.page

/**
 * Marks an activity that may show an ad when the app comes back to the foreground.
 */
interface AppState
