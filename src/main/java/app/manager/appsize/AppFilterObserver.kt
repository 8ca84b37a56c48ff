package app.manager.appsize

import app.data.AppInfo
import app.dispatch.ValueObserver
import java.util.Locale

class AppFilterObserver<T>(
    @JvmField val owner: AppManagerFragment
) : ValueObserver<T> {
    override fun onChanged(value: T) {
        val query = value as String?
        val currentList = owner.viewModel.apps.value
        val filteredList = mutableSetOf<AppInfo>()

        if (currentList.isNullOrEmpty()) {
            owner.submitApps(filteredList)
            return
        }

        if (query.isNullOrEmpty()) {
            owner.submitApps(currentList)
            return
        }

        currentList.forEach { info ->
            if (info.packageName
                    .lowercase(Locale.CHINA)
                    .contains(query.lowercase(Locale.CHINA))
            ) {
                filteredList.add(info)
            }
        }

        owner.submitApps(filteredList)
    }
}
