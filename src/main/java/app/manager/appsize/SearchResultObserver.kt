/*
 * Reacts to search query changes for AppSizeFragment. With a query, it filters apps by a
 * case-insensitive package-name substring. Without a query, it re-sorts the full list in a mode
 * picked from loading flag 3. In every case the fragment is then refreshed.
 */
package app.manager.appsize

import app.data.AppInfo
import base.codec.TextCodec
import app.dispatch.ValueObserver
import core.text.StringDecoder
import java.util.Locale

class SearchResultObserver(
    @JvmField val owner: AppSizeFragment
) : ValueObserver {
    override fun onChanged(value: Any?) {
        val query = value as String?
        val currentList = owner.viewModel.appsData.value
        val fullList = mutableSetOf<AppInfo>()
        val filteredList = mutableSetOf<AppInfo>()

        // fullList is a separate set holding the current entries, so sortSet works on it rather
        // than on the view model's value.
        if (currentList != null) {
            fullList.addAll(currentList)
        }

        if (currentList.isNullOrEmpty()) {
            AppSizeFragment.refreshApps(owner, filteredList)
            return
        }

        if (query.isNullOrEmpty()) {
            // When flag 3 is true, one decoded sort key is used; a null flag collection or a false
            // flag selects the other key.
            val switchConditionValue = owner.viewModel.loadingFlags.value

            if (switchConditionValue?.get(3) == true) {
                AppSizeFragment.sortSet(
                    owner,
                    fullList,
                    TextCodec.decode(byteArrayOf(), 214)
                )
            } else {
                AppSizeFragment.sortSet(
                    owner,
                    fullList,
                    StringDecoder.decode(byteArrayOf(), 235)
                )
            }
            AppSizeFragment.refreshApps(owner, fullList)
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

        AppSizeFragment.refreshApps(owner, filteredList)
    }
}
