/*
 * Supplies ViewModelProvider with AdActionViewModel instances, each built around a new
 * StoreHolder.
 */
package ads.ui.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.store.StoreHolder
import com.util.text.codec.strings.StringDecoder

/**
 * Factory for ViewModels
 */
class ActionViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of AdActionViewModel, so the unchecked cast
        // below holds for those requests too.
        if (modelClass.isAssignableFrom(AdActionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdActionViewModel(StoreHolder()) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 172))
        }
    }
}
