package app.cleanup.point.menu

import androidx.lifecycle.viewModelScope
import app.scenes.model.ContentType
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.launch
import app.dispatch.MutableValue

class PointViewModel : BaseViewModel2() {
    private val repository by lazy(PointRepositoryFactory)
    val menuItems = MutableValue<List<ContentType>>()
    var menuData = menuItems

    fun getMenuList() {
        viewModelScope.launch {
            menuItems.value = repository.networkData.getWifiEntries()
        }
    }
}
