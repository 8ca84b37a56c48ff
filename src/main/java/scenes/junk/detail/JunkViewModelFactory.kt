/*
 * Builds the JunkDetailViewModel when a ViewModelProvider asks for it.
 */
package scenes.junk.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.strings.StringDecoder

class JunkViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: java.lang.Class<T>
    ): T {
        // Requests for JunkDetailViewModel or any of its supertypes pass. Any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(JunkDetailViewModel::class.java)) {
            throw IllegalArgumentException(
                StringDecoder.decode(
                    byteArrayOf(), 152
                )
            )
        }
        return JunkDetailViewModel() as T
    }
}
