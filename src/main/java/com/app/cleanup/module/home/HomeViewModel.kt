package com.app.cleanup.module.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.feature.repository.HomeRepository
import app.scenes.model.UpdateInfo
import app.ui.base2.BaseViewModel2
import app.util2.launchSafely
import com.app.core.support.model.HomeData
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** The home page's model: loads its function lists from [repository] and answers the taps on them. */
class HomeViewModel(private val repository: HomeRepository) : BaseViewModel2() {

    val homeData = MutableLiveData<HomeData>()

    init {
        launchSafely {
            homeData.value = loadHomeData()
        }
    }

    suspend fun loadHomeData(): HomeData {
        val infoList = repository.withIcons(repository.getAllHomeItems())
        return HomeData(
            mainList = repository.withIcons(repository.getDefaultHomeItems()),
            extraList = repository.withIcons(repository.buildHomeItems()),
            toolList = repository.withIcons(repository.getCachedHomeItems()),
            infoList = infoList,
            footerCount = infoList.size
        )
    }

    /** A scene tile or row: opens the scene of its type. */
    fun onCardClicked(context: Context, item: UpdateInfo) {
        ScenesManager.instance.startScene(context, item.type)
    }

    /** Records the tap on [item] (its time) and redraws its row. */
    fun onItemTapped(adapter: RecyclerView.Adapter<*>, position: Int, item: UpdateInfo) {
        item.update = System.currentTimeMillis()
        adapter.notifyItemChanged(position)
    }
}
