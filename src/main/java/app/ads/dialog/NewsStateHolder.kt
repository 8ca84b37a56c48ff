package app.ads.dialog

import com.tz.gg.zz.lock.empty.NewsState
import androidx.lifecycle.MutableLiveData

object NewsStateHolder {
    var newsState = MutableLiveData<NewsState>()

    // only replaces a state that is unset or empty
    fun offerState(newState: NewsState) {
        if (newsState.getValue() == null || newsState.getValue() == NewsState.EMPTY) {
            newsState.setValue(newState)
        }
    }
}
