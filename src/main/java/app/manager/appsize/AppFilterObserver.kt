/*
 * Filters the fragment's loaded app list by a case-insensitive package-name substring whenever the
 * observed query changes, and hands the result to AppManagerFragment.submitApps.
 */
package app.manager.appsize

import app.data.AppInfo
import app.dispatch.ValueObserver
import java.util.Locale

class AppFilterObserver(
    @JvmField val owner: AppManagerFragment
) : ValueObserver {
    override fun onChanged(value: Any?) {
        val query = value as String?
        val currentList = owner.viewModel.appsData.value
        val filteredList = mutableSetOf<AppInfo>()

        // A null or empty app list submits an empty set, whatever the query is.
        if (currentList.isNullOrEmpty()) {
            AppManagerFragment.submitApps(owner, filteredList)
            return
        }

        if (query.isNullOrEmpty()) {
            AppManagerFragment.submitApps(owner, currentList)
            return
        }

        // Both sides are lowercased with Locale.CHINA, so the query "foo" matches "Com.Foo".
        currentList.forEach { info ->
            if (info.packageName
                    .lowercase(Locale.CHINA)
                    .contains(query.lowercase(Locale.CHINA))
            ) {
                filteredList.add(info)
            }
        }

        AppManagerFragment.submitApps(owner, filteredList)
    }
}
