/*
 * Holds sort state: the current mode, LiveData streams for mode, item and group events, and a
 * selected item; Factory returns a new SortViewModel on every call.
 */
package app.cleanup.viewmodel

import dialog.options.ResultHolder
import app.functional.PageItem
import app.ui.base2.BaseViewModel2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SortViewModel : BaseViewModel2() {

	var sortMode = 0

	var modeEvents = MutableLiveData<Int>()

	var itemEvents = MutableLiveData<PageItem?>()
	var groupEvents = MutableLiveData<ResultHolder?>()

	var selection: PageItem? = null

	class Factory : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return SortViewModel() as T
		}
	}
}
