package app.scenes

import androidx.lifecycle.MutableLiveData

/**
 * 场景列表刷新通知：refresh(force) 把请求发给观察者。
 */
class SceneRefresher {

    val refreshEvent = MutableLiveData<Boolean>()

    fun refresh(force: Boolean) {
        refreshEvent.postValue(force)
    }

    companion object {
        @JvmStatic
        val instance: SceneRefresher by lazy { SceneRefresher() }
    }
}
