/*
 * Builds PhraseViewModel for a ViewModelProvider; a request for any class that PhraseViewModel
 * cannot be assigned to throws IllegalArgumentException.
 */
package app.phrase.award

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class PhraseViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST") if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) return PhraseViewModel() as T
        else throw IllegalArgumentException(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2))
    }

}
