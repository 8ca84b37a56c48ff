package app.util2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs [block] in the view model scope; anything it throws is only printed.
 */
fun <T> ViewModel.launchSafely(block: suspend () -> T) =
    viewModelScope.launch {
        try {
            block.invoke()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
