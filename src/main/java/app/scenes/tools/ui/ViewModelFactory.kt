package app.scenes.tools.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.tools.ToolsDataSourceImpl

/** Makes the tools grid's model over the tools' data source. */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ToolsViewModel(ToolsDataSourceImpl()) as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
