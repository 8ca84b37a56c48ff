package app.core.api.net.callAdapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

// Adapts service methods that return Call<T>; with an executor, the callbacks of enqueue run on it.
class SuspendCallAdapterFactory(private val callbackExecutor: Executor?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        val executor = callbackExecutor
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> = if (executor == null) call else ExecutorCall(executor, call)
        }
    }

    private class ExecutorCall<T>(private val executor: Executor, private val delegate: Call<T>) : Call<T> by delegate {
        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    executor.execute { callback.onResponse(this@ExecutorCall, response) }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    executor.execute { callback.onFailure(this@ExecutorCall, t) }
                }
            })
        }

        override fun clone(): Call<T> = ExecutorCall(executor, delegate.clone())
    }
}
