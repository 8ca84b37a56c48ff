/*
 * Builds NewsMultiViewModel with a new NewsRepository for each creation, and throws
 * IllegalArgumentException for any other requested class.
 */
package app.news.multi

import app.news.repository.NewsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewsMultiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            val repository = NewsRepository()
            // The unchecked cast holds because the check above ensures T is a supertype of
            // NewsMultiViewModel.
            NewsMultiViewModel(repository) as T
        } else {
            throw IllegalArgumentException(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 73))
        }
    }
}
