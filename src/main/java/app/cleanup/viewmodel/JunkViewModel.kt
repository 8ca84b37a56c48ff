package app.cleanup.viewmodel

import dialog.options.Budget
import app.ui.base2.BaseViewModel2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import shield.text.TextDecoder

class JunkViewModel : BaseViewModel2() {

	var scanResults = MutableLiveData<Budget?>()

	var junkState = Budget()

	companion object {
		// The decoded value is not kept; the call runs once when the class loads.
		init {
			TextDecoder.decode(byteArrayOf(), 157)
		}
	}

	class Factory : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return JunkViewModel() as T
		}
	}
}
