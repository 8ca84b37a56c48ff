package app.cleanup.viewmodel

import dialog.options.Budget
import app.ui.base2.BaseViewModel2
import app.dispatch.O00O0_2
import app.dispatch.o0OO0oO
import app.dispatch.oOo00Oo
import shield.text.TextDecoder

class JunkViewModel : BaseViewModel2() {

	var scanResults = O00O0_2<Budget?>()

	var junkState = Budget()

	companion object {
		// The decoded value is not kept; the call runs once when the class loads.
		init {
			TextDecoder.decode(byteArrayOf(), 157)
		}
	}

	class Factory : oOo00Oo.oOoOoOo {
		override fun <T : o0OO0oO?> o00Oo(modelClass: Class<T>): T {
			return JunkViewModel() as T
		}
	}
}
