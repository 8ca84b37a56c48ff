/*
 * Unwraps a response's data list for RxJava mapping, returning an empty list when the data is
 * null.
 */
package app.cache.disk

import io.reactivex.rxjava3.functions.Function

object NullToEmptyMapper : Function<BaseResponse<List<ResponseToListMapper>>, List<ResponseToListMapper>> {

    override fun apply(response: BaseResponse<List<ResponseToListMapper>>): List<ResponseToListMapper> {
        return response.data ?: emptyList()
    }
}
