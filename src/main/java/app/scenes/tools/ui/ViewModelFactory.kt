package app.scenes.tools.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.tools.ToolsDataSourceImpl

/** Makes the tools model over the tools' data source. */
class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ToolsViewModel(ToolsDataSourceImpl()) as T
}
