/*
 * Builds StateViewModel instances for ViewModelProvider and rejects any other requested class with
 * an IllegalArgumentException whose message comes from StringDecoder.
 */
package app.state.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.codec.bytes.decoder.StringDecoder

class StateViewModelFactory:ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Requesting ViewModel itself also matches, because StateViewModel can be assigned to its
        // supertype.
        if (modelClass.isAssignableFrom(StateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StateViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 99))
    }
}
