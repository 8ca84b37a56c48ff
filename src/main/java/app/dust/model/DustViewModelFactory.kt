package app.dust.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DustViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DustViewModel() as T
}
