/*
 * View model exposing one observable list of items of any type.
 */
package app.wallpaper.viewmodel

import app.common.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class ListState : BaseViewModel() {
    @JvmField
    val items = MutableLiveData<List<Any?>>()

}
