package app.junk.scenes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the junk clean scene's [JunkViewModel] (as [app.cooldown.viewmodel.CoolDownViewModelFactory] does its own). */
class JunkViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return JunkViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
