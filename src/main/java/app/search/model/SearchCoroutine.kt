/*
 * Loads hotwords on the IO dispatcher, keeps at most the first ten, and publishes them to the view
 * model's hotwordsSource as a success. If loading throws, it posts an error only when no success
 * is already present.
 */
package app.search.model

import app.base.core.lib.data.result.ListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.text.StringDecoder

suspend fun SearchCoroutine(searchViewModel: SearchViewModel) {
    var arrayList: MutableList<SearchQuery>?
    try {
        arrayList = withContext(Dispatchers.IO) {
            val hotwords = searchViewModel.fetchHotwords()
            // Null and empty fetches both become null here, so they end up as an empty success
            // list, not an error.
            val list: List<SearchQuery>? = if (hotwords == null || hotwords.isEmpty()) null else hotwords
            val mutableList: List<SearchQuery>?
            if (list != null) {
                // Keep at most the first 10 hotwords
                mutableList = if (list.size > 10) list.subList(0, 10) else list
            } else {
                mutableList = null
            }
            (if (mutableList == null) mutableListOf<SearchQuery>() else mutableList) as MutableList<SearchQuery>
        }
    } catch (e: Exception) {
        // Any exception thrown inside the IO block leads to the error branch below.
        arrayList = null
    }
    if (arrayList != null) {
        searchViewModel.hotwordsSource.setValue(ListResult.Success(arrayList.toList()))
        return
    }
    // Only report the failure when no successful result is already shown
    if (searchViewModel.hotwordsSource.getValue()?.isSuccess() != true) {
        searchViewModel.hotwordsSource.setValue(
            ListResult.Error(
                StringDecoder.decode(byteArrayOf(), 135),
                null
            )
        )
    }
}
