/*
 * Creates the home view model: a HomeViewModel over a HomeRepository built on a new HomeDataImpl
 * each time create is called.
 */
package app.home.listener

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feature.repository.HomeRepository
import app.home.data.HomeDataImpl
import app.util.codec.ByteDecoder
import com.app.cleanup.module.home.HomeViewModel

class HomeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes only when T is HomeViewModel or one of its supertypes, so the unchecked
        // cast to T holds. A subclass of HomeViewModel fails the check and gets the exception.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(
                HomeRepository(
                    HomeDataImpl()
                )
            ) as T
        }
        throw IllegalArgumentException(ByteDecoder.decode(byteArrayOf(), 151))
    }
}
