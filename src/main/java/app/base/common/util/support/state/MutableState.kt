package app.base.common.util.support.state

import androidx.lifecycle.MutableLiveData

/** An observable state value: androidx MutableLiveData under its scrambled name (same as app.dispatch.MutableValue). */
typealias MutableState<T> = MutableLiveData<T>
