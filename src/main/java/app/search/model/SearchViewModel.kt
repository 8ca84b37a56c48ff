/*
 * Loads hot search keywords for the search screen and opens search results. fetchHotwords prefers
 * a cached JSON list and refreshes it from HotwordsApi when the cache is missing or older than one
 * hour, then maps each item to a SearchQuery. hotwordsSource feeds hotwords, which reduces it to a
 * single query or a pending or error state. showSearchResult publishes the query and, given a host
 * activity, reports it and shows a SearchResultFragment.
 */
package app.search.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.common.base.BaseViewModel
import app.cache.store.cacheStore
import app.guard.call.OutlinedCalls
import app.guard.res.TextDecoder
import app.guard.text.StringDecoder
import app.hotwords.api.HotSearchItem
import app.hotwords.api.HotwordsApi
import app.base.core.lib.data.result.ListResult
import app.base.list.ListSubject
import app.lib.common.base.util.log.AppLog
import app.quavilor.search.SearchActivity
import app.shared.Providers
import app.storage.StatsReporter
import com.google.gson.reflect.TypeToken
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {

    val hotwordsSource = ListSubject<List<SearchQuery>>()

    // Reduces the loaded list to the first entry for display.
    val hotwords: LiveData<ListResult<SearchQuery>> = Transformations.map(hotwordsSource) {
        when {
            it == null -> ListResult.Error("", null)
            // A successful list of three queries yields Success holding only the first; a
            // successful but empty list does not match here and falls through.
            it.isSuccess() && !it.data.isNullOrEmpty() -> ListResult.Success(it.data!!.first())
            it.isLoading() -> ListResult.Pending("", SearchQuery())
            else -> ListResult.Error("", null)
        }
    }

    val searchEvent = MutableLiveData<CharSequence>()
    suspend fun fetchHotwords(): List<SearchQuery> {
        val key = StringDecoder.decode(byteArrayOf(), 12)
        val cache = cacheStore().get(key)
        // The cached list counts as expired after one hour.
        val pair: Pair<List<HotSearchItem>?, Boolean> = if (cache != null) {
            // abs makes a timestamp more than an hour in the future count as expired too; a
            // 30-minute-old entry is reused without a network call.
            val isCacheExpired = abs(System.currentTimeMillis() - cache.timestamp) >
                    TimeUnit.HOURS.toMillis(1)
            Pair(Providers.gson.fromJson<List<HotSearchItem>>(
                cache.json, TypeToken.getParameterized(List::class.java, HotSearchItem::class.java).type
            ), isCacheExpired)
        } else {
            // With no cache entry a refresh is forced and there is nothing to fall back to.
            Pair(null, true)
        }
        var result: List<HotSearchItem>? = pair.first
        if (pair.second) {
            result = try {
                val response = HotwordsApi.api.getHotspot().awaitFirst()
                val fresh = response.result?.topwords
                if (fresh.isNullOrEmpty()) {
                    createHotwordState().i(StringDecoder.decode(byteArrayOf(), 254))
                    emptyList()
                } else {
                    // The cache write runs in its own coroutine, so the fresh list returns without
                    // waiting, and an empty reply never overwrites the cache.
                    viewModelScope.launch {
                        cacheStore().put(key, Providers.gson.toJson(fresh))
                    }
                    fresh
                }
            } catch (error: Exception) {
                // Any request failure becomes an empty list, which the fallback below replaces
                // with the stale cached list if one exists.
                createHotwordState().e(error, TextDecoder.decode(byteArrayOf(), 56))
                emptyList()
            }
            // Falls back to the cached list when nothing new was loaded.
            if (result.isNullOrEmpty()) {
                result = pair.first
            }
        }

        // A null result, from no cache and no usable response, returns an empty list.
        return result?.map { SearchQuery(it.keyword) } ?: emptyList()
    }

    fun createHotwordState(): AppLog.Logger = AppLog.tag(StringDecoder.decode(byteArrayOf(), 99))

    fun showSearchResult(query: String, host: SearchActivity?) {
        // Set before the host check, so observers see the query even when host is null.
        searchEvent.value = query
        val activity = host
        if (activity != null) {
            // The fallback word applies only to the reported params; the bundle below carries the
            // raw query, even when empty.
            val word = query.takeIf { it.isNotEmpty() } ?: TextDecoder.decode(byteArrayOf(), 89)
            val params = OutlinedCalls.newParams(byteArrayOf(), 49, word)
            params[TextDecoder.decode(byteArrayOf(), 53)] = word
            OutlinedCalls.report(byteArrayOf(), 32, StatsReporter, params)
            val bundle = OutlinedCalls.newBundle(byteArrayOf(), 159, query)
            bundle.putString(StringDecoder.decode(byteArrayOf(), 132), query)
            val fragment: Fragment = SearchResultFragment()
            fragment.arguments = bundle
            activity.showFragment(fragment)
        }
    }

}
