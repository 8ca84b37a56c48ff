package app.news.multi

import app.news.repository.NewsRepository
import app.dispatch.o0OO0oO
import app.dispatch.oOo00Oo

class NewsMultiViewModelFactory : oOo00Oo.oOoOoOo {
    override fun <T : o0OO0oO> o00Oo(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            val repository = NewsRepository()
            NewsMultiViewModel(repository) as T
        } else {
            throw IllegalArgumentException(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 73))
        }
    }
}
