/*
 * Keeps the point menu list in LiveData and fills it from the network provider inside a coroutine.
 */
package app.cleanup.point.menu

import androidx.lifecycle.viewModelScope
import app.scenes.model.ContentType
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class PointViewModel : BaseViewModel2() {
    /**
     * Built on first use, not at construction.
     */
    private val repository by lazy(PointRepositoryFactory)
    val menuItems = MutableLiveData<List<ContentType>>()
    /**
     * Same LiveData instance as menuItems.
     */
    var menuData = menuItems

    fun getMenuList() {
        viewModelScope.launch {
            menuItems.value = repository.networkData.getWifiEntries()
        }
    }
}
