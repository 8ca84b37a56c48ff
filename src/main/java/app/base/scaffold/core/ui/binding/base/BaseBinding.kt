package app.base.scaffold.core.ui.binding.base

/** Base of the scaffold's binding holders. */
open class BaseBinding
