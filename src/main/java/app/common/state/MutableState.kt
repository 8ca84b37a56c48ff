package app.common.state

import androidx.lifecycle.MutableLiveData

/** A value that observers follow; [publish] hands it on from any thread. */
class MutableState<T> : MutableLiveData<T>() {

    fun publish(value: T) {
        postValue(value)
    }

    fun current(): T? = value
}
