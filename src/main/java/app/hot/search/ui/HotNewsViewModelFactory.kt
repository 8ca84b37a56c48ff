/*
 * Builds HotNewsViewModel with a fresh ConfigHolder, rejecting any requested class it cannot
 * satisfy.
 */
package app.hot.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.text.TextDecoder
import app.news.data.impl.config.ConfigHolder

/**
 * 热搜新闻页：viewmodelfactory
 */
class HotNewsViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(HotNewsViewModel::class.java)) {
            throw IllegalArgumentException(TextDecoder.decode(byteArrayOf(), 21))
        }
        // The unchecked cast holds because T is HotNewsViewModel or a supertype.
        return HotNewsViewModel(ConfigHolder()) as T
    }
}
