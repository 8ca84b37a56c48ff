/*
 * Ignores modelClass and always builds a CacheClearer, cast to whatever type is requested.
 */
package app.scenes.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory: ViewModelProvider.Factory{
    override fun <T: ViewModel> create(modelClass: Class<T>):T{
        return CacheClearer() as T
    }
}
