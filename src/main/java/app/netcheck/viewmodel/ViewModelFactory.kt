/*
 * Supplies NetworkTestViewModel to a ViewModelProvider and rejects any other class with
 * IllegalArgumentException.
 */
package app.netcheck.viewmodel

import oooooOo.ooOO00OO.o00Oo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for a supertype such as ViewModel also passes this check.
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(o00Oo.o0o00oO0(byteArrayOf(), 177))
    }
}
