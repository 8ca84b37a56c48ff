/*
 * Declares StateViewModel, a subclass of BaseViewModel2 that adds no members of its own.
 */
package app.state.factory

import app.ui.base2.BaseViewModel2

class StateViewModel : BaseViewModel2()
