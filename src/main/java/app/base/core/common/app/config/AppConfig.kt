package app.base.core.common.app.config

/** Layout settings shared by the dialogs. */
object AppConfig {
    /** The dialogs' layout setting: none beyond their binding. */
    fun getDialogLayout(): Int = 0
}
