/*
 * Builds CoolDownViewModel with no arguments for a ViewModelProvider; any requested class that
 * CoolDownViewModel cannot be assigned to throws IllegalArgumentException.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.TextDecoder

class CoolDownViewModelFactory  : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CoolDownViewModel() as T
        }
        throw IllegalArgumentException(TextDecoder.decode(byteArrayOf(), 30))
    }

}
