package app.cleanup.viewmodel

import dialog.options.ResultHolder
import app.functional.PageItem
import app.ui.base2.BaseViewModel2
import app.dispatch.O00O0_2
import app.dispatch.o0OO0oO
import app.dispatch.oOo00Oo

class SortViewModel : BaseViewModel2() {

	var sortMode = 0

	var modeEvents = O00O0_2<Int>()

	var itemEvents = O00O0_2<PageItem?>()
	var groupEvents = O00O0_2<ResultHolder?>()

	var selection: PageItem? = null

	class Factory : oOo00Oo.oOoOoOo {
		override fun <T : o0OO0oO?> o00Oo(modelClass: Class<T>): T {
			return SortViewModel() as T
		}
	}
}
