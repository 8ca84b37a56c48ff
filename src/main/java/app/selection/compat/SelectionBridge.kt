/*
 * Subclasses BaseViewModel2 without adding or overriding any members.
 */
package app.selection.compat

import app.ui.base2.BaseViewModel2

class SelectionBridge : BaseViewModel2()
