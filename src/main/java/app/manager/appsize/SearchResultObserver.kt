package app.manager.appsize

import app.data.AppInfo
import base.codec.TextCodec
import app.dispatch.ValueObserver
import core.text.StringDecoder
import java.util.Locale

class SearchResultObserver<T>(
    @JvmField val owner: AppSizeFragment
) : ValueObserver<T> {
    override fun onChanged(value: T) {
        val query = value as String?
        val currentList = owner.viewModel.apps.value
        val fullList = mutableSetOf<AppInfo>()
        val filteredList = mutableSetOf<AppInfo>()

        if (currentList != null) {
            fullList.addAll(currentList)
        }

        if (currentList.isNullOrEmpty()) {
            owner.submitAppInfos(filteredList)
            return
        }

        if (query.isNullOrEmpty()) {
            val switchConditionValue = owner.viewModel.sortStates.value

            if (switchConditionValue?.get(3) == true) {
                owner.setSizeText(
                    fullList,
                    TextCodec.decode(byteArrayOf(), 214)
                )
            } else {
                owner.setSizeText(
                    fullList,
                    StringDecoder.decode(byteArrayOf(), 235)
                )
            }
            owner.submitAppInfos(fullList)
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

        owner.submitAppInfos(filteredList)
    }
}
