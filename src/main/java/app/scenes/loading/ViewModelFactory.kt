/*
 * Factory that gives ViewModelProvider a new ScenesViewModel for any class that ScenesViewModel
 * can be assigned to, and throws IllegalArgumentException for every other class.
 */
package app.scenes.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oooooOo.ooOO00OO.o00Oo

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when modelClass is a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            return ScenesViewModel() as T
        }
        throw IllegalArgumentException(o00Oo.o0o00oO0(byteArrayOf(), 165))
    }
}
