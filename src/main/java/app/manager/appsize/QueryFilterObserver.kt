/*
 * Rebuilds the fragment's app list whenever the search query changes, reading the view model's
 * current apps data. No apps submits an empty list, an empty query sorts and submits every app,
 * and otherwise only apps whose package name contains the query are submitted.
 */
package app.manager.appsize

import app.data.AppInfo
import app.common.text.codec.strings.StringDecoder
import app.dispatch.ValueObserver
import java.util.LinkedHashSet
import java.util.Locale

class QueryFilterObserver(val presenter: AppListFragment) : ValueObserver {
    override fun onChanged(o: Any?) {
        val search = o as String?
        val unfiltered = presenter.viewModel.appsData.value
        // LinkedHashSet keeps the source order and drops duplicate entries.
        val allApps: MutableSet<AppInfo> = LinkedHashSet()
        val resultList: MutableSet<AppInfo> = LinkedHashSet()
        if (unfiltered != null) {
            allApps.addAll(unfiltered)
        }

        if (unfiltered ==
            null || unfiltered.isEmpty()) { // no apps: submit an empty list
            presenter.submitAppList(resultList)
        } else if (search == null ||
            search.isEmpty()) {
            // no query specified.. apply default filter
            val appFlagsMap =
                presenter.viewModel.loadingFlags.value
            // Flag 5 must be exactly true; a missing map or key picks the else branch's sort key.
            if (appFlagsMap?.get(5) == true) {
                presenter.sortAppSet(
                    allApps,
                    StringDecoder.decode(byteArrayOf(), 86)
                )
            } else {
                presenter.sortAppSet(
                    allApps,
                    StringDecoder.decode(byteArrayOf(), 52)
                )
            }
            presenter.submitAppList(allApps)
        } else { // filter
            for (ai in unfiltered) {
                // Both sides are lowercased with the same locale, so the query "Chat" matches the
                // package "com.chat.app".
                if (ai.packageName.lowercase(Locale.CHINA)
                        .contains(search.lowercase(Locale.CHINA))
                ) {
                    resultList.add(ai)
                }
            }
            presenter.submitAppList(resultList)
        }
    }
}
